/*
 * Reads an ELF section header table and returns a name-to-ElfSection map. parseSections opens a
 * reader based at fileOffset, seeks to the table and reads each header, with elfClass (32 or 64)
 * choosing the field widths. It then resolves names through an ElfStringParser over the
 * section-name string table. Only .ARM.attributes and .note.gnu.build-id are kept. The reader
 * lives for one parseSections call and is closed on every exit.
 */
package com.tencent.qapmsdk.common.binary.elf;

import android.text.TextUtils;

import com.tencent.qapmsdk.common.binary.data.ElfSection;
import com.tencent.qapmsdk.common.binary.data.io.ElfFileReader;
import com.tencent.qapmsdk.common.logger.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

public class ElfSectionParser {
    private String filePath = null;
    private long elfClass = 0;
    private long fileOffset = 0;
    /**
     * Set by openReader and cleared by closeReader when the close succeeds.
     */
    private ElfFileReader reader = null;

    public ElfSectionParser(String filePath, long elfClass, long fileOffset) {
        setFilePath(filePath);
        setElfClass(elfClass);
        setFileOffset(fileOffset);
    }

    private void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private void setElfClass(long elfClass) {
        this.elfClass = elfClass;
    }

    private void setFileOffset(long fileOffset) {
        this.fileOffset = fileOffset;
    }

    public HashMap<String, ElfSection> parseSections(long sectionTableOffset, long sectionNumbers,
                                                     long stringTabIndex) {
        // The two early exits return null, which the caller treats as failure. A problem inside
        // collectSections yields an empty map instead.
        boolean res = openReader();
        if (res == false) {
            closeReader();
            return null;
        }
        res = reader.seek(sectionTableOffset);
        if (res == false) {
            closeReader();
            return null;
        }
        try {
            return collectSections(sectionNumbers, stringTabIndex);
        } finally {
            closeReader();
        }
    }

    /**
     * A reader kept after an earlier failed close is closed again here before it is replaced.
     */
    private boolean openReader() {
        if (reader != null) {
            closeReader();
        }
        try {
            this.reader = new ElfFileReader(filePath, this.fileOffset);
        } catch (Exception e) {
            Logger.INSTANCE.e("QAPM_symtabtool_ElfSectionParser", e.getMessage());
            return false;
        }
        return true;
    }

    private void closeReader() {
        if (reader == null) {
            return;
        }
        // When close reports failure the field is kept, so the next openReader tries to close it
        // again.
        boolean res = reader.close();
        if (res == false) {
            return;
        }
        reader = null;
    }

    /**
     * All headers are read first because the name table can be any entry, including one that comes
     * after the header being named.
     */
    private HashMap<String, ElfSection> collectSections(long sectionNumbers, long stringTabIndex) {
        Vector<SectionHeader> headers = new Vector<SectionHeader>();

        for (int i = 0; i < sectionNumbers; ++i) {
            SectionHeader header = readSectionHeader();
            // Any unreadable header yields an empty map rather than null, so the caller sees no
            // sections instead of a failure.
            if (header == null) {
                return new HashMap<>();
            }
            headers.add(header);
        }

        // The index is cast to int and used as given. The name table is mapped at fileOffset plus
        // its section offset, and its size bounds the lookups.
        SectionHeader stringTabHeader = headers.get((int) stringTabIndex);
        ElfStringParser stringParser =
                new ElfStringParser(filePath, fileOffset + stringTabHeader.getOffset(), stringTabHeader.getSize());

        HashMap<String, ElfSection> sections = new HashMap<>();
        for (SectionHeader header : headers) {
            long nameOffset = header.getName();
            String name = stringParser.getString(nameOffset);
            // Names that don't resolve (null or empty) are skipped, as is every name other than
            // the two that ElfParser looks up. A duplicate name would overwrite the earlier entry.
            if (TextUtils.isEmpty(name)
                    || (!name.equals(".ARM.attributes") && !name.equals(".note.gnu.build-id"))) {
                continue;
            }
            ElfSection section = new ElfSection();
            section.setName(name);
            section.setOffset(header.getOffset());
            section.setAddress(header.getAddress());
            section.setSize(header.getSize());
            section.setEntrySize(header.getEntrySize());
            sections.put(name, section);
        }
        stringParser.release();

        return sections;
    }

    /**
     * Reads one header at the reader's current position and advances it, so successive calls walk
     * a table packed at standard entry sizes. Class 32 entries are 40 bytes (ten 4-byte fields);
     * class 64 entries are 64 bytes (4-byte name, type, link and info plus six 8-byte fields).
     */
    private SectionHeader readSectionHeader() {
        SectionHeader header = new SectionHeader();

        try {
            header.setName(reader.readUnsignedInt());
            header.setType(reader.readUnsignedInt());
            // Any elfClass other than 32 or 64 rejects the entry, and collectSections then returns
            // an empty map.
            if (32 == elfClass) {
                header.setFlags(reader.readUnsignedInt());
                header.setAddress(reader.readUnsignedInt());
                header.setOffset(reader.readUnsignedInt());
                header.setSize(reader.readUnsignedInt());
            } else if (64 == elfClass) {
                header.setFlags(reader.readLong());
                header.setAddress(reader.readLong());
                header.setOffset(reader.readLong());
                header.setSize(reader.readLong());
            } else {
                Logger.INSTANCE.e("QAPM_symtabtool_ElfSectionParser", "File format error");
                return null;
            }
            // link and info are 4 bytes in both classes, which is why they sit outside the width
            // switch.
            header.setLink(reader.readUnsignedInt());
            header.setInfo(reader.readUnsignedInt());
            if (32 == elfClass) {
                header.setAddrAlign(reader.readUnsignedInt());
                header.setEntrySize(reader.readUnsignedInt());
            } else if (64 == elfClass) {
                header.setAddrAlign(reader.readLong());
                header.setEntrySize(reader.readLong());
            } else {
                Logger.INSTANCE.e("QAPM_symtabtool_ElfSectionParser", "File format error");
                return null;
            }
        } catch (IOException e) {
            Logger.INSTANCE.e("QAPM_symtabtool_ElfSectionParser", e.getMessage());
            return null;
        }
        return header;
    }

    /**
     * Raw section header fields, where -1 in name, offset and address marks a field not yet read.
     * type, flags, link, info and addrAlign are stored but have no getters.
     */
    public static class SectionHeader {
        private long name = -1;
        private long type = 0;
        private long flags = 0;
        private long offset = -1;
        private long address = -1;
        private long size = 0;
        private long link = 0;
        private long info = 0;
        private long addrAlign = 0;
        private long entrySize = 0;

        public long getName() {
            return name;
        }

        public long getOffset() {
            return offset;
        }

        public long getAddress() {
            return address;
        }

        public long getSize() {
            return size;
        }

        public long getEntrySize() {
            return entrySize;
        }

        public void setName(long name) {
            this.name = name;
        }

        public void setType(long type) {
            this.type = type;
        }

        public void setFlags(long flags) {
            this.flags = flags;
        }

        public void setAddress(long address) {
            this.address = address;
        }

        public void setOffset(long offset) {
            this.offset = offset;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setLink(long link) {
            this.link = link;
        }

        public void setInfo(long info) {
            this.info = info;
        }

        public void setAddrAlign(long addrAlign) {
            this.addrAlign = addrAlign;
        }

        public void setEntrySize(long entrySize) {
            this.entrySize = entrySize;
        }
    }
}
