package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in (stubs/): one update mission. executeMission shows the dialog the
 * CustomVersionDialogListener returns; the user asks for the download by closing that dialog with
 * dismiss() (confirm), and declines with cancel() (back, outside touch or a cancel button). The
 * stand-in sets the dialog's cancel and dismiss listeners for this. The download fetches the URL
 * of the UIData on a background thread into downloadAPKPath/apkName.apk; no downloading dialog is
 * shown and nothing is installed. With no dialog listener the download starts at once.
 */
public class DownloadBuilder {

    private static final String TAG = "DownloadBuilder";
    private static final int TIMEOUT_MS = 15000;

    private final UIData uiData;
    private String apkName;
    private String downloadAPKPath;
    private CustomVersionDialogListener customVersionDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    /** This stand-in shows no downloading dialog either way. */
    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        return this;
    }

    public void executeMission(Context context) {
        Dialog dialog = customVersionDialogListener == null ? null
                : customVersionDialogListener.getCustomVersionDialog(context, uiData);
        // With no dialog listener the AllenVersionChecker library shows its own update dialog;
        // here the download starts without asking.
        if (dialog == null) {
            download();
            return;
        }
        final boolean[] cancelled = {false};
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled[0] = true;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!cancelled[0]) {
                    download();
                }
            }
        });
        // The library finds a custom dialog's confirm and cancel buttons by its own view ids and
        // handles their clicks itself. Here no button is looked up, and only the way the dialog
        // closes decides.
        dialog.show();
    }

    private void download() {
        final String url = uiData.getDownloadUrl();
        final File file = new File(downloadAPKPath, (apkName == null ? "update" : apkName) + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, file);
                    Log.i(TAG, "downloaded " + url + " to " + file);
                } catch (IOException e) {
                    Log.w(TAG, "download of " + url + " failed", e);
                }
            }
        }, "version-download").start();
    }

    private static void fetch(String url, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot move " + part + " to " + file);
            }
        } finally {
            connection.disconnect();
        }
    }
}
