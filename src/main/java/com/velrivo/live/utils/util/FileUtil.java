/*
 * File helpers built on java.io: reading a whole file into a String, emptying or removing a
 * directory tree, and testing whether a path exists. delAllFile and delFolder call each other,
 * walking a tree depth-first and deleting files before the directories that held them. None of
 * them passes a checked exception to the caller; failures show up as return values or are logged.
 */
package com.velrivo.live.utils.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件帮助类
 */
public class FileUtil {

    /**
     * 读取文件IO
     *
     * @param file
     */
    public static String readFile(File file) {
        // Stays null if reading throws, so callers get "" for a missing file but null for a read
        // failure; a null file throws NullPointerException at exists(), outside the try.
        String result = null;

        // 判断文件是否存在
        if (!file.exists()) {
            result = "";
        } else {
            FileInputStream fis = null;
            try {

                ByteArrayOutputStream bost = new ByteArrayOutputStream();
                fis = new FileInputStream(file);
                byte[] bytes = new byte[8192];
                int len = 0;
                while ((len = fis.read(bytes, 0, bytes.length)) != -1) {
                    bost.write(bytes, 0, len);
                }

                // new String(byte[]) decodes with the platform default charset, after the whole
                // file has been collected in memory 8192 bytes at a time.
                result = new String(bost.toByteArray());
            } catch (Exception e) {
                LogUtil.e("读取文件内容 result：" + e.getMessage());
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        LogUtil.e("");
                    }
                }
            }
        }
        return result;
    }

    /**
     * 删除文件夹中所有的文件，不包括本身
     *
     * @param path
     * @return
     */
    public static boolean delAllFile(String path) {
        // Becomes true only when a subdirectory is found, so a directory holding only plain files
        // returns false even though they were deleted, while one holding a subdirectory returns
        // true.
        boolean flag = false;
        File file = new File(path);
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Removes the subdirectory's contents and then the subdirectory itself; delFolder
                // runs delAllFile on that path again before its own delete.
                delAllFile(path + "/" + tempList[i]);// 先删除文件夹里面的文件
                delFolder(path + "/" + tempList[i]);// 再删除空文件夹
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 删除文件夹包括本身
     *
     * @param folderPath
     */
    public static void delFolder(String folderPath) {
        try {
            delAllFile(folderPath); // 删除完里面所有内容
            File myFilePath = new File(folderPath);
            // File.delete removes a directory only when it is empty, and it reports failure by
            // returning false, which is ignored here.
            myFilePath.delete(); // 删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断文件是否存在
     * @param url
     * @return
     */
    public static boolean fileIsExists(String url){
        // A null url makes the File constructor throw NullPointerException, which is caught and
        // reported as false.
        try {
            File f=new File(url);
            if(!f.exists()){
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


}
