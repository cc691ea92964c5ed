/*
 * Fixes the app's storage folders under one root and gives helpers over them. These cover
 * recursive search by suffix, creating, writing, reading, deleting and clearing files, decoding
 * Base64 images, scaling bitmaps and checking a CRC32. Writing goes through createFile, which
 * makes the folder first. Both byte readers share readBytes and return null on IOException.
 */
package com.bellatix.iaudio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.bellatix.iaudio.application.SlaApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * 文件工具：App 的文件夹都在 App 的外部文件目录下（没有外部存储时在内部文件目录下）
 */
public class FileUtil {
    private static final String TAG = "SLA_FileUtil";

    /**
     * Read during class initialization, so SlaApplication.slaApplication must already be set when
     * FileUtil is first used; otherwise initialization fails. The folder strings below are built
     * from this root once and never change.
     */
    private static final File rootFolder = SlaApplication.slaApplication.getExternalFilesDir(null) != null
            ? SlaApplication.slaApplication.getExternalFilesDir(null) : SlaApplication.slaApplication.getFilesDir();
    // OTA 固件，下面按充电盒型号分子目录
    public static final String otaFolder = rootFolder + "/ota";
    // AI 录音（.pcm）和它的文字（.txt）
    public static final String aiAudioFolder = rootFolder + "/aiAudio";
    // AI 生成的表盘图片
    public static final String aiDialFolder = rootFolder + "/aiDial";
    // 下载的表盘文件，下面按表盘类型分子目录
    public static final String downDialFolder = rootFolder + "/downDial";

    /**
     * Kept in lowercase because searchFile compares them against the lowercased file name, so
     * "A.JPG" matches ".jpg".
     */
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".bmp"};
    private static final String[] AUDIO_SUFFIXES = {".pcm"};

    /**
     * 查找文件
     * @param type 0 App 文件目录下的全部图片，1 AI 录音
     */
    public static List<File> searchFile(int type) {
        List<File> files = new ArrayList<>();
        // Any type other than 0 searches the audio folder.
        if (type == 0) {
            searchFile(rootFolder, IMAGE_SUFFIXES, files);
        } else {
            searchFile(new File(aiAudioFolder), AUDIO_SUFFIXES, files);
        }
        return files;
    }

    private static void searchFile(File folder, String[] suffixes, List<File> files) {
        // listFiles returns null for a folder that is missing or cannot be read, so that branch is
        // skipped rather than failing.
        File[] list = folder.listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                searchFile(file, suffixes, files);
                continue;
            }
            for (String suffix : suffixes) {
                if (file.getName().toLowerCase().endsWith(suffix)) {
                    files.add(file);
                    // Stops after the first matching suffix so a file is added only once.
                    break;
                }
            }
        }
    }

    /**
     * 在文件夹中创建文件，文件夹不存在时先创建
     */
    public static File createFile(String folder, String name) {
        File file = new File(folder, name);
        // The folder must exist before createNewFile. If the file already exists, createNewFile
        // leaves it as it is, and the same File is returned.
        new File(folder).mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "createFile IOException: " + e.getMessage());
        }
        // Returned even when creation failed, so callers find out only when they write or read.
        return file;
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    /**
     * 清空文件夹
     * @param type 0 只删除里面的文件和子文件夹，其他值连文件夹本身一起删除
     */
    public static void clearFolder(int type, String folder) {
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Passing 1 makes each subfolder delete itself after its contents are gone.
                    // Delete results are ignored, so a file that cannot be removed leaves its
                    // folder in place.
                    clearFolder(1, file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        if (type != 0) {
            new File(folder).delete();
        }
    }

    /**
     * Base64 字符串的图片存为文件
     * @return 文件路径，保存失败为 null
     */
    public static String getFilePathFromStrings(Context context, String base64, String folder, String name) {
        // Base64.decode throws IllegalArgumentException on malformed input instead of returning
        // null.
        File file = getFileFromBytes(context, Base64.decode(base64, Base64.DEFAULT), folder, name);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * 读取文件的全部字节，读取失败为 null
     */
    public static byte[] getByteFromPath(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readBytes(in);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getByteFromPath IOException: " + e.getMessage());
            return null;
        }
    }

    /**
     * 读取图片并缩放到 width x height，读取失败为 null
     */
    public static Bitmap fileAsBitmap(String path, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null when the file is missing or not an image. Otherwise the bitmap
        // is stretched to exactly width by height, with filtering and without keeping the aspect
        // ratio.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 文件的 CRC32 是否等于给定的校验码（8 位十六进制，不区分大小写）
     */
    public static boolean crcCode(String path, String code) {
        byte[] bytes = getByteFromPath(path);
        if (bytes == null) {
            return false;
        }
        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        // %08x pads to eight hex digits, so a CRC of 0x1ABCD becomes "0001abcd" and matches a code
        // written "0001ABCD". A file that cannot be read counts as a mismatch.
        return String.format("%08x", crc32.getValue()).equalsIgnoreCase(code);
    }

    /**
     * 读取 assets 中文件的全部字节，读取失败为 null
     */
    public static byte[] byteArraysFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return readBytes(in);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "byteArraysFromAssets IOException: " + e.getMessage());
            return null;
        }
    }

    /**
     * 字节写入文件夹中的文件
     * @return 写好的文件，写入失败为 null
     */
    public static File getFileFromBytes(Context context, byte[] bytes, String folder, String name) {
        File file = createFile(folder, name);
        // FileOutputStream truncates an existing file, so its old contents are replaced rather
        // than appended to.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getFileFromBytes IOException: " + e.getMessage());
            return null;
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        // read may return fewer bytes than the buffer holds, so only len bytes are copied each
        // pass, until -1 marks the end.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
