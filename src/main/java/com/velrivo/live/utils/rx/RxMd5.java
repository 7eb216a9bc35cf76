/*
 * Computes the MD5 of a whole file by streaming it through one MessageDigest in 8 KB chunks, so
 * the file is never held in memory at once. The digest is then formatted by MD5Utils.hex, which
 * gives the same format as MD5Utils.md5Digest.
 */
package com.velrivo.live.utils.rx;

import com.velrivo.live.utils.util.MD5Utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件MD5校验
 */
public class RxMd5 {

    /**
     * @return 小写十六进制的MD5
     */
    public static String getMD5Checksum(String filePath) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
        }
        return MD5Utils.hex(digest.digest());
    }
}
