/*
 * Saves and loads one object per file with Java serialization. Failures are printed and swallowed,
 * so a write gives no signal and a read gives null.
 */
package com.velrivo.live.utils.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象序列化到本地文件
 */
public class SerializeUtil {

    public static void serializeToLocalFile(Serializable object, String path) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            // Every object the graph reaches must be Serializable, or writeObject throws and the
            // partly written file stays.
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件不存在或读取失败时返回null
     */
    public static Object deserializeFromLocalFile(String path) {
        if (!new File(path).exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            // The caller must cast the result. A class that has changed since the write can make
            // readObject fail, which returns null here.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
