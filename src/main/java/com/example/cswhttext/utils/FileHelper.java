/*
 * Writes a byte array to a path after creating any missing parent folders. An IOException is
 * printed and not rethrown, so the caller gets no sign that the write failed.
 */
package com.example.cswhttext.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File writing for downloaded images.
 */
public class FileHelper {

    /** Writes the bytes to the file at path, creating its folders. */
    public static void writeByteArrayToImageFile(byte[] bytes, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
