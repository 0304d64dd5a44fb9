package utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import appcontext.AppContextHolder;

/**
 * Appends time-stamped lines to a log file in the app's "logs" folder (file "app.log" unless a
 * name is given).
 */
public final class FileLogger {

    private FileLogger() {
    }

    public static synchronized void write(String fileName, String message) {
        Context ctx = AppContextHolder.getContext();
        if (ctx == null) {
            return;
        }
        File dir = new File(ctx.getFilesDir(), "logs");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, TextUtils.isEmpty(fileName) ? "app.log" : fileName);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(time + " " + message + "\n");
        } catch (IOException ignored) {
            // logging must never break the caller
        }
    }
}
