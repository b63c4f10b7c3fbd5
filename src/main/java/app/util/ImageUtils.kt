/*
 * Bitmap and file helpers: graying the upper part of a bitmap, shrinking a photo file to a size
 * limit with its EXIF rotation applied, writing bitmaps as JPEG files, and saving a remote image
 * through Glide. compressImage reads the rotation through readExifRotation and getExifDegrees,
 * decodes, rotates and scales the image, then passes it to saveBitmap in cache mode. It returns
 * the new file path, or the input path if any exception occurs. saveBitmap also broadcasts a media
 * scan so gallery apps index the file.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Log


import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import app.ui.ActivityUtils
import app.ui.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ImageUtils {
    private val TAG = ImageUtils::class.java.simpleName

    //按比例将图片上部置灰，底部 ratio 部分保留原色
    fun applyPartialGrayscale(img: Bitmap, ratio: Float): Bitmap {
        // A ratio of 1 or more keeps every row in color, so the input is returned without copying.
        if (ratio >= 1) {
            return img
        }
        val width = img.width
        val height = img.height
        // Rows with h above grayHeight keep their color. With a height of 100 and a ratio of 0.3,
        // grayHeight is 70, so rows 0–70 turn gray and rows 71–99 stay in color.
        val grayHeight = height - ratio * height
        // Pixels are read from img and written into a mutable ARGB_8888 copy, so the input bitmap
        // is not modified.
        val finalImage = img.copy(Bitmap.Config.ARGB_8888, true)
        for (w in 0 until width) {
            for (h in 0 until height) {
                val color = img.getPixel(w, h)
                val red = color and 0x00FF0000 shr 16
                val green = color and 0x0000FF00 shr 8
                val blue = color and 0x000000FF
                // Weighted luminance: pure red (255, 0, 0) gives 76.
                val gray = (red * 0.3 + green * 0.59 + blue * 0.11).toInt()
                // The gray value fills R, G and B, and the mask keeps the original alpha byte.
                val newColor = gray shl 16 or (gray shl 8) or gray or (color and -0x1000000)
                if (h > grayHeight) {
                    finalImage.setPixel(w, h, color)
                } else {
                    finalImage.setPixel(w, h, newColor)
                }
            }
        }
        return finalImage
    }

    /**
     * 图片压缩
     */
    fun compressImage(path: String, maxSize: Int): String {
        try {
            //step1. 读取到原始的degree
            val degree = ImageUtils.readExifRotation(path)

            //step2. 读取出原始的高宽
            val option1 = BitmapFactory.Options()
            // The first decode reads only the dimensions and allocates no pixels.
            option1.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, option1)
            val originWidth = option1.outWidth
            val originHeight = option1.outHeight
            var destWidth: Int
            var destHeight: Int

            //step3. 根据高宽比，计算出最终高宽
            val ratio = originWidth / originHeight.toFloat()
            Log.d(TAG, "cropBitmap:start compress width =$originWidth ,height=$originHeight")
            Log.d(TAG, "cropBitmap: maxSize =$maxSize")
            // Landscape images are limited by height; portrait and square images by width. With
            // maxSize 1080, 4000x3000 becomes 1440x1080 and 3000x4000 becomes 1080x1440.
            if (originWidth > originHeight) {
                //横图
                if (originHeight > maxSize) {
                    destHeight = maxSize
                    destWidth = (destHeight * ratio).toInt()
                } else {
                    destWidth = originWidth
                    destHeight = originHeight
                }
            } else {
                //竖图
                if (originWidth < maxSize) {
                    // 不压缩
                    destWidth = originWidth
                    destHeight = originHeight
                } else {
                    //进行压缩
                    destWidth = maxSize
                    destHeight = (destWidth / ratio).toInt()
                }
            }
            Log.d(TAG, "cropBitmap: width =$destWidth ,height =$destHeight")


            //计算完原图像的高宽，开始解码原图
            option1.inJustDecodeBounds = false
            val bm =
                BitmapFactory.decodeFile(path, option1)


            Log.d(TAG, "cropBitmap: start rotate degree=$degree")
            val mMatrix = Matrix()
            //拍照旋转
            if (degree != 0 && bm != null) mMatrix.postRotate(
                degree.toFloat(),
                (destWidth / 2).toFloat(),
                (destHeight / 2).toFloat()
            )
            Log.d(TAG, "cropBitmap: end width =$destWidth,height=$destHeight")
            //重新生成旋转后的图像
            val rotatedBitmap = Bitmap.createBitmap(
                bm!!,
                0,
                0,
                bm.width,
                bm.height,
                mMatrix,
                false
            )
            // For 90 or 270 degrees the rotated bitmap's sides are swapped, so the target size is
            // swapped too: 1440x1080 becomes 1080x1440. Passing true saves the file into the cache
            // folder.
            return ImageUtils.saveBitmap(
                if (degree == 90 || degree == 270) Bitmap.createScaledBitmap(
                    rotatedBitmap,
                    destHeight,
                    destWidth,
                    false
                ) else Bitmap.createScaledBitmap(rotatedBitmap, destWidth, destHeight, false),
                true
            ) //旋转后的宽高和拍摄时反着的，所以要重新处理一下
        } catch (e: Exception) {
        }
        // Reached only after an exception, so the caller gets the original path back.
        return path
    }

    /**
     * 计算图片的旋转度
     * @param path 文件的路径
     * @return 顺时针旋转度
     */
    fun readExifRotation(path: String): Int {
        return ImageUtils.getExifDegrees(path)
    }

    /**
     * 返回图片旋转参数
     * @param path 路径
     * @return degree
     */
    fun getExifDegrees(path: String): Int {
        var degree = 0
        var `is`: ExifInterface? = null
        try {
            // A file that cannot be opened gives 0, meaning no rotation.
            `is` = ExifInterface(path)
        } catch (e: IOException) {
            e.printStackTrace()
            return degree
        }
        // A missing tag defaults to 1 (normal). Flipped or transposed orientations fall to else
        // and also give 0.
        val orientationAttr = `is`!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
        when (orientationAttr) {
            ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            ExifInterface.ORIENTATION_NORMAL -> degree = 0
            else -> {}
        }
        return degree
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap 图片BitMap
     * @return 图片路径
     */
    fun saveBitmap(
        bitmap: Bitmap?,
        patternPic: Boolean = false,
        onSaved : (()->Unit)? = null,
    ): String {
        // A null bitmap returns at once and writes no file.
        if (bitmap == null) {
            return ""
        }
        var mSaveMyBitmapPath: File
        val phonePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        // patternPic true writes under the top activity's cacheDir/camera; false writes to the
        // public Pictures directory.
        mSaveMyBitmapPath = if (patternPic) {
            //模版图片，用户拍照，不存放到相册
            File(ActivityUtils.getTopActivity().cacheDir.absolutePath + "/camera")
        } else {
            File(phonePath.absolutePath)
        }
        if (!mSaveMyBitmapPath.exists())
            mSaveMyBitmapPath.mkdir()
        // The file is named after the current time in milliseconds with a .jpg extension.
        val name = System.currentTimeMillis().toString() + ".jpg"
        mSaveMyBitmapPath = File(mSaveMyBitmapPath, name)
        mSaveMyBitmapPath.createNewFile()
        var mBitmapFile: FileOutputStream? = null
        try {
            val baos = ByteArrayOutputStream()
            // The image is first compressed at JPEG quality 100 into memory, then written to the
            // file in a single call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            mBitmapFile = FileOutputStream(mSaveMyBitmapPath)
            val b = baos.toByteArray()
            mBitmapFile.write(b)
            mBitmapFile.flush()
            mBitmapFile.close()
            baos.close()
            val uri = Uri.fromFile(mSaveMyBitmapPath)
            // The media scan lets gallery apps list the file. onSaved runs only after the write
            // and the broadcast, so it is skipped when an IOException occurs.
            AppUtils.getApp().sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri
                )
            )
            onSaved?.invoke()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                mBitmapFile?.close()
            } catch (ignored: IOException) {
            }
        }
        return mSaveMyBitmapPath.absolutePath
    }

    /** Fetches the image at url through Glide and saves it to the gallery (saveBitmap). */
    fun saveImage(context: Context, url: String?) {
        // Glide decodes the URL straight to a Bitmap with no view involved; once it is ready, it
        // is saved to Pictures and a toast confirms.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                saveBitmap(resource) { ToastManager.showToastText("成功保存到相册") }
            }

            // Nothing keeps a reference to the bitmap, so there is nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
