/*
 * Asks an ordered list of image header parsers for an image's orientation or type, reading from a
 * file descriptor, an input stream or a byte buffer. Each entry method wraps its source in a
 * callback (g_2 for orientation, h_2 for type) that lets one parser read and then puts the source
 * back where it started. d and h then walk the parsers and stop at the first answer other than -1
 * or UNKNOWN. Restoring the source after every parser matters because all parsers share one
 * source: the descriptor is rewound, the stream is reset to its mark and the buffer is rewound. A
 * null stream or buffer returns -1 or UNKNOWN without asking any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

public abstract class a_2 {
   /**
    * Each parser gets a new buffered stream over a freshly rewound descriptor, so it never starts
    * after bytes another parser consumed.
    */
   public static int a(List parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
      return d(parsers, new a_2.g_2() {
         @Override
         public int a(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream stream = null;
            try {
               stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
               return parser.getOrientation(stream, byteArrayPool);
            } finally {
               if(stream != null) {
                  // Releasing hands the stream's buffer back to byteArrayPool; the null check
                  // covers a failure before the stream was built.
                  stream.release();
               }

               // leave the descriptor rewound for the next reader
               rewinder.rewindAndGet();
            }
         }
      });
   }

   public static int b(List parsers, InputStream stream, final ArrayPool byteArrayPool) throws IOException {
      if(stream == null) {
         return -1;
      } else {
         // A stream without mark support is wrapped in a buffered stream that has it, so the reset
         // after each parser can work.
         if(!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
         }

         // The mark limit is 5242880 bytes (5 × 1024 × 1024); if a parser reads past it before the
         // reset, the reset may fail with an IOException.
         stream.mark(5242880);
         // The anonymous class needs an effectively final copy because stream may have been
         // reassigned to the wrapper above.
         final InputStream markedStream = stream;
         return d(parsers, new a_2.g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
               try {
                  return parser.getOrientation(markedStream, byteArrayPool);
               } finally {
                  // Resetting in finally restores the mark whether the parser returned or threw.
                  markedStream.reset();
               }
            }
         });
      }
   }

   public static int c(List parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
      if(byteBuffer == null) {
         return -1;
      } else {
         // The buffer is handed to each parser directly, with no copy, so the rewind below is what
         // lets the next parser read from the start.
         return d(parsers, new a_2.g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
               try {
                  return parser.getOrientation(byteBuffer, byteArrayPool);
               } finally {
                  ByteBufferUtil.rewind(byteBuffer);
               }
            }
         });
      }
   }

   // Returns the first orientation any parser reports, or -1 if none knows it.
   public static int d(List parsers, a_2.g_2 reader) throws IOException {
      // Example: parsers [A, B, C] where A returns -1 and B returns 6 gives 6, and C is never
      // asked; an empty list gives -1. An IOException from any parser ends the search and
      // propagates.
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
         int orientation = reader.a((ImageHeaderParser)parsers.get(i));
         if(orientation != -1) {
            return orientation;
         }
      }

      return -1;
   }

   /**
    * Same descriptor handling as a, but for the image type; getType takes no pool.
    */
   public static ImageHeaderParser.ImageType e(List parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
      return h(parsers, new a_2.h_2() {
         @Override
         public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream stream = null;
            try {
               stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
               return parser.getType(stream);
            } finally {
               if(stream != null) {
                  stream.release();
               }

               // leave the descriptor rewound for the next reader
               rewinder.rewindAndGet();
            }
         }
      });
   }

   public static ImageHeaderParser.ImageType f(List parsers, InputStream stream, ArrayPool byteArrayPool) throws IOException {
      if(stream == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         if(!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
         }

         // Same mark limit as in b, with the same reset rule per parser.
         stream.mark(5242880);
         final InputStream markedStream = stream;
         return h(parsers, new a_2.h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
               try {
                  return parser.getType(markedStream);
               } finally {
                  markedStream.reset();
               }
            }
         });
      }
   }

   public static ImageHeaderParser.ImageType g(List parsers, final ByteBuffer byteBuffer) throws IOException {
      if(byteBuffer == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         // Unlike c, no pool is passed, because getType on a buffer takes only the buffer.
         return h(parsers, new a_2.h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
               try {
                  return parser.getType(byteBuffer);
               } finally {
                  ByteBufferUtil.rewind(byteBuffer);
               }
            }
         });
      }
   }

   // Returns the first type any parser recognizes, or UNKNOWN if none does.
   public static ImageHeaderParser.ImageType h(List parsers, a_2.h_2 reader) throws IOException {
      // Example: if the first parser returns UNKNOWN and the second returns a known type, that
      // type is returned and the rest are skipped; an empty list gives UNKNOWN.
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
         ImageHeaderParser.ImageType type = reader.a((ImageHeaderParser)parsers.get(i));
         if(type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
         }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   /**
    * One parser's read of the type, with the source restored afterwards.
    */
   public interface h_2 {
      ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
   }

   /**
    * One parser's read of the orientation, with the source restored afterwards.
    */
   public interface g_2 {
      int a(ImageHeaderParser parser) throws IOException;
   }
}
