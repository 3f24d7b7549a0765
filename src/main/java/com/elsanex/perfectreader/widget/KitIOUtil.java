/*
 * Reads a whole asset file into a string.
 */
package com.elsanex.perfectreader.widget;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class KitIOUtil {
    /**
     * Reads a file of the app's assets as UTF-8 text; "" when it cannot be read.
     */
    public static String getStringFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies 4096-byte chunks until read returns -1. Decoding happens once at the end, so
            // a UTF-8 character split between two chunks stays intact.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing file ends up here too, so it gives the same empty text as an empty file.
            return "";
        }
    }
}
