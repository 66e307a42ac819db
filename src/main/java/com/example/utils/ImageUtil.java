/*
 * Encodes a bitmap as JPEG, lowering the quality until it fits a size limit, and writes the bytes
 * to a new temporary file.
 */
package com.example.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageUtil {

    /**
     * 把图片压缩到不超过200KB，存成文件；bitmap为null或写文件失败时返回null
     */
    public static File compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down 100, 90, … 10. At 10 the loop stops even if the result is still over
        // the limit. The KB division floors, so up to 200 KB plus 1023 bytes still passes.
        while (out.size() / 1024 > 200 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "maomaoshare");
        // If the external folder is missing and can't be created, the JVM temp directory is used
        // instead.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        File file;
        try {
            // createTempFile picks a new unique name on each call, so earlier files are never
            // overwritten.
            file = File.createTempFile("img", ".jpg", dir);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(out.toByteArray());
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
