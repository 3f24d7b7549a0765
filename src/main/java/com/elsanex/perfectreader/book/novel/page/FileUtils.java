/*
 * Path and size helpers over the app's cache. The chapter folder path is computed once, when the
 * class is first used, from App's context, so that context must exist by then. getDirSize and
 * deleteFile walk folders recursively, and getFileSize formats a byte count for display.
 */
package com.elsanex.perfectreader.book.novel.page;

import android.content.Context;

import com.elsanex.perfectreader.App;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's cache folders: the cache as a whole, and the folder of downloaded chapter texts.
 */
public class FileUtils {

    /** Folder of the books' chapter texts. */
    public static String sdcardPathDir = getCachePath() + File.separator + "book_cache" + File.separator;

    /**
     * The external cache folder when there is one, else the internal one.
     */
    public static String getCachePath() {
        Context context = App.getContext();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The folder at the path, made when it is missing.
     */
    public static File getFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            // mkdirs also makes any missing parent folders.
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Bytes of the file, or of every file under the folder.
     */
    public static long getDirSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null on an I/O error or an unreadable folder, which then counts as 0
        // bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * A size as people read it: 0B, 12.5KB, 3.2MB, 1.1GB.
     */
    public static String getFileSize(long size) {
        // Zero and negative sizes both show as 0B, which also keeps log10 away from them.
        if (size <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit is the whole power of 1024 below the size, capped at TB: 1,572,864 bytes gives
        // a log ratio of 2.06, so unit 2, and 1,572,864 / 1024^2 = 1.5, shown as 1.5MB.
        int unit = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        // The pattern keeps at most one decimal and groups thousands in the default locale, so
        // 1023 bytes, below unit 1, shows as 1,023B.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, unit)) + units[unit];
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        // A plain file or a missing path yields null and goes straight to delete.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getAbsolutePath());
            }
        }
        // Children are removed first because File.delete removes only empty folders; a failed
        // delete is ignored.
        file.delete();
    }

    /**
     * The text file of a book's chapter in the chapter folder, named after the chapter's title.
     */
    public static File getChapterFile(String bookId, String chapterName) {
        // Separator characters in the title become '_' so the title stays a single file name,
        // 'Part 1/2' becoming 'Part 1_2.txt'; getFolder makes the book's folder along the way.
        return new File(getFolder(sdcardPathDir + bookId), chapterName.replace(File.separatorChar, '_') + ".txt");
    }
}
