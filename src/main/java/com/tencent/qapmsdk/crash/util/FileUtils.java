/*
 * Caps the combined size of extra attachment files at 20 MB. limitExtraFiles walks the paths in
 * order and skips entries that are not regular files. It sums the lengths of the rest and collects
 * their absolute paths. Once the running total passes the cap, it logs an error and returns null
 * instead of a partial list; null input also yields null.
 */
package com.tencent.qapmsdk.crash.util;

import com.tencent.qapmsdk.common.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    /**
     * 限制file的文件大小
     * @param extraFiles file paths
     * @return size limited paths
     */
    public static List<String> limitExtraFiles(List<String> extraFiles) {
        if (extraFiles == null) {
            return null;
        } else {
            // 20 * 1024 * 1024 = 20,971,520 bytes; a total exactly equal to this is still
            // accepted, since only a larger total fails.
            final long maxFileSize = 20 * 1024 * 1024;
            List<String> limitedFiles = new ArrayList<>();
            long count = 0;
            for (int i = 0; i < extraFiles.size(); ++i) {
                File file = new File(extraFiles.get(i));
                if (file.isFile()) {
                    count += file.length();
                    limitedFiles.add(file.getAbsolutePath());
                    if (count > maxFileSize) {
                        Logger.INSTANCE.e("QAPM_crash_Utils", "extra size greater than 20MB, don't upload!! please select files less than 20MB");
                        break;
                    }
                }
            }
            return count > maxFileSize ? null : limitedFiles;
        }
    }
}
