/*
 * Parses an ELF file to extract an identifier and an architecture string. parse builds an instance
 * and runs parseFile. That step reads the header through VendorUtilHelper, which stores elfClass
 * and fileOffset, and passes both to ElfSectionParser to get the named sections. It then derives
 * buildId from the .note.gnu.build-id section, or from an XOR fold of .text, and takes arch from
 * the header, refining it from .ARM.attributes for armeabi. A failure in the header, section or
 * build-id step makes parse return null; an arch failure is only logged.
 */
package com.tencent.qapmsdk.common.binary.elf;

import com.tencent.qapmsdk.common.binary.data.ElfSection;
import com.tencent.qapmsdk.common.binary.data.io.ElfFileReader;
import com.tencent.qapmsdk.common.logger.Logger;

import java.util.HashMap;

public class ElfParser {
    private String filePath = null;
    private long elfClass = 0;
    /**
     * Start of the ELF image within the file, as the header reports it. Section offsets are
     * relative to this, as ElfStringParser's mapping at fileOffset plus the section offset shows.
     */
    private long fileOffset = 0;
    private String buildId = null;
    private String arch = null;
    /**
     * Filled by parseSectionTable, keyed by section name, and holding only the sections
     * ElfSectionParser keeps.
     */
    private HashMap<String, ElfSection> sections = null;

    private ElfParser(String filePath) {
        setFilePath(filePath);
    }

    /**
     * 解析elf文件，返回相应的elf句柄
     *
     * @param filePath elf文件路径
     */
    public static ElfParser parse(String filePath) {
        ElfParser parser = new ElfParser(filePath);

        boolean res = parser.parseFile();
        // A failed parse is reported as null rather than as a half-filled object, so callers must
        // check for null before calling getBuildId or getArch.
        if (false == res) {
            return null;
        }
        return parser;
    }

    /**
     * 判断文件是否为ELF文件
     *
     * @param filePath ELF文件路径
     */
    public static boolean isElfFile(String filePath) {
        return VendorUtilHelper.isElfFile(filePath);
    }

    /**
     * Writes each byte as two lowercase hex digits, masking with 0xff so negative bytes don't
     * sign-extend. For example, byte -1 gives "ff" and 0x0a gives "0a" through the padding branch,
     * so the 16-byte id becomes 32 characters.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte ch : bytes) {
            int byteValue = ch & 0xff;
            if (byteValue < 0x10)
                sb.append('0');
            sb.append(Integer.toHexString(byteValue));
        }
        return sb.toString();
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

    /**
     * The steps must run in this order: parseSectionTable needs the elfClass and fileOffset stored
     * by readHeader, and parseBuildId needs sections.
     */
    private boolean parseFile() {
        Logger.INSTANCE.i("QAPM_symtabtool_ElfParser", "Begin to parse file: " + filePath);

        VendorUtilHelper vendorUtilHelper = readHeader();
        if (vendorUtilHelper == null) {
            Logger.INSTANCE.e("QAPM_symtabtool_ElfParser", "Failed to parse elf header");
            return false;
        }
        if (false == parseSectionTable(vendorUtilHelper)) {
            Logger.INSTANCE.e("QAPM_symtabtool_ElfParser", "Failed to parse section table");
            return false;
        }
        if (false == parseBuildId()) {
            Logger.INSTANCE.e("QAPM_symtabtool_ElfParser", "Failed to parse SHA-1");
            return false;
        }
        boolean res = parseArch(vendorUtilHelper);
        if (false == res) {
            Logger.INSTANCE.w("QAPM_symtabtool_ElfParser", "Failed to parse arch");
        }
        return true;
    }

    private VendorUtilHelper readHeader() {
        VendorUtilHelper vendorUtilHelper = VendorUtilHelper.parse(filePath);
        if (vendorUtilHelper == null) {
            return null;
        }
        setElfClass(vendorUtilHelper.getElfClass());
        setFileOffset(vendorUtilHelper.getFileOffset());

        return vendorUtilHelper;
    }

    private boolean parseSectionTable(VendorUtilHelper vendorUtilHelper) {
        ElfSectionParser parser = new ElfSectionParser(filePath, elfClass, fileOffset);

        // The table offset, the entry count and the name-table index all come from the header
        // helper. A null map fails the parse, but an empty map passes.
        sections = parser.parseSections(vendorUtilHelper.getSectionTableOffset(),
                vendorUtilHelper.getSectionCount(), vendorUtilHelper.getStringTableIndex());
        if (null == sections) {
            return false;
        }

        return true;
    }

    private boolean parseArch(VendorUtilHelper vendorUtilHelper) {
        arch = vendorUtilHelper.getArch();

        // Only armeabi is refined further; any other arch from the header is kept as it is.
        if (!arch.equals("armeabi"))
            return true;

        ElfSection armAttributesSection = sections.get(".ARM.attributes");
        if (armAttributesSection == null) {
            Logger.INSTANCE.w("QAPM_symtabtool_ElfParser",
                    "No .ARM.attributes section in the elf file");
            return true;
        }

        // The section offset is passed together with fileOffset. A null result leaves the header's
        // armeabi in place.
        String arch = ArmAttributesParser.parse(
                filePath, fileOffset, armAttributesSection.getOffset());
        if (arch != null)
            this.arch = arch;
        return true;
    }

    private boolean parseBuildId() {
        if (sections == null) {
            return false;
        }

        ElfFileReader reader = null;
        try {
            reader = new ElfFileReader(filePath);
            // Although it is named sha1, the buffer holds 16 bytes, so each id produced here is 16
            // bytes long and 32 hex characters.
            byte[] sha1 = new byte[16];
            ElfSection buildIdSection = sections.get(".note.gnu.build-id");
            if (buildIdSection == null) {
                ElfSection textSection = sections.get(".text");
                if (textSection == null) {
                    return false;
                }

                // XOR-fold at most the first 4096 bytes of .text into the id
                long compareSize = 4096;
                if (textSection.getSize() <= compareSize) {
                    compareSize = textSection.getSize();
                }
                reader.seek(textSection.getOffset());
                long curIdx = 0;
                int sha1Length = sha1.length;
                // Each pass XORs the next 16 bytes into the buffer, so 4096 bytes take 256 passes.
                // Byte k of the id is the XOR of bytes k, k+16, k+32 and so on.
                while (curIdx < compareSize) {
                    for (int idx = 0; idx < sha1Length; ++idx) {
                        sha1[idx] ^= reader.readByte();
                    }
                    curIdx += sha1Length;
                }
            } else {
                reader.seek(buildIdSection.getOffset());
                // A note starts with three 4-byte words: the name size, the descriptor size and
                // the type. Type 3 marks a GNU build-id.
                long namesz = reader.readUnsignedInt();
                long descsz = reader.readUnsignedInt();
                if (3 != reader.readUnsignedInt()) {
                    Logger.INSTANCE.w("QAPM_symtabtool_ElfParser",
                            "GNU note type is not GNU_NOTE_TYPE_BUILD_ID(3).");
                    return false;
                }
                // Rounds the name size up to a multiple of 4, the note padding. For example,
                // namesz 4 stays 4 and namesz 5 becomes 8.
                long alignsz = (3 + namesz) & ~3;
                reader.seek(alignsz);
                // When the descriptor is longer than the 16-byte buffer, descsz - 16 is passed to
                // seek before reading; a 20-byte descriptor gives 4. Only 16 bytes are read either
                // way.
                if (descsz > sha1.length) {
                    reader.seek(descsz - sha1.length);
                }
                boolean ret = reader.readBytes(sha1);
                if (false == ret) {
                    return false;
                }
            }

            buildId = toHex(sha1);
        } catch (Exception e) {
            Logger.INSTANCE.e("QAPM_symtabtool_ElfParser", e.getMessage());
            return false;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }

        return true;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getArch() {
        return arch;
    }
}
