/*
 * Resolves names in an ELF string table. getString takes an offset into the table and returns the
 * NUL-terminated string stored there. The table's file range is mapped read-only on first use, and
 * the mapping is reused until release.
 */
package com.tencent.qapmsdk.common.binary.elf;

import com.tencent.qapmsdk.common.logger.Logger;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class ElfStringParser {
    private String filePath = null;
    private long offset = 0;
    private long size = 0;
    /**
     * Mapped lazily by ensureMapped; it is package-visible and stays null until the first
     * successful getString.
     */
    MappedByteBuffer buffer = null;

    public ElfStringParser(String filePath, long offset, long size) {
        setFilePath(filePath);
        setOffset(offset);
        setSize(size);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * try-with-resources closes the file right after mapping; the mapping itself stays usable
     * after its channel closes.
     */
    private MappedByteBuffer mapBuffer(String filePath, long offset, long size) {
        MappedByteBuffer mmap = null;
        try (RandomAccessFile file = new RandomAccessFile(filePath, "r")) {
            mmap = file.getChannel().map(FileChannel.MapMode.READ_ONLY, offset, size);
        } catch (IOException e) {
            Logger.INSTANCE.e("QAPM_symtabtool_ElfStringParser",
                    "map symtab index file error, ", e.getMessage());
            return null;
        }
        return mmap;
    }

    public String getString(long offset) {
        // Offsets outside [0, size) return null; with size 100, offset 100 is rejected.
        if ((offset < 0) || (offset >= this.size)) {
            return null;
        }
        if ((buffer == null) && (false == ensureMapped())) {
            return null;
        }
        return readCString(offset);
    }

    private boolean hasRange() {
        // A zero offset or a zero size is treated as no table, so nothing is mapped and getString
        // returns null.
        return ((0 != offset) && (0 != size));
    }

    private boolean ensureMapped() {
        if (false == hasRange()) {
            return false;
        }
        if (buffer != null) {
            return true;
        }
        buffer = mapBuffer(filePath, offset, size);
        return (buffer != null);
    }

    private String readCString(long offset) {
        StringBuilder sb = new StringBuilder();
        long pos = 0;
        while (true) {
            // The table-relative offset indexes the mapped buffer directly, so position 0 is the
            // table's first byte. Reading stops at the first NUL.
            byte ch = buffer.get((int) (offset + pos));
            if (ch == 0) {
                break;
            }
            sb.append((char) ch);
            ++pos;
        }
        String result = sb.toString();
        return result;
    }

    /**
     * Drops only the reference; the mapping is freed when it is collected, and a later getString
     * maps the range again.
     */
    public void release() {
        if (buffer == null) {
            return;
        }
        buffer = null;
    }
}
