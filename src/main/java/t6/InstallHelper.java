/*
 * Opens the system installer on an APK file through a content URI from the app's FileProvider.
 * install logs and returns when there is no application context or when the path is not a regular
 * file.
 */
package t6;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import appcontext.AppContextHolder;

/**
 * Hands a downloaded APK to the system package installer. The file is shared through the app's
 * FileProvider (authority: application id + ".fileprovider").
 */
public final class InstallHelper {

    private static final InstallHelper INSTANCE = new InstallHelper();

    private InstallHelper() {
    }

    public static InstallHelper getInstance() {
        return INSTANCE;
    }

    public void install(String filePath) {
        Context context = AppContextHolder.getContext();
        File apk = new File(filePath);
        if (context == null || !apk.isFile()) {
            Log.w("InstallHelper", "nothing to install at " + filePath);
            return;
        }
        // The authority must match the provider declared for this package, and the file must sit
        // in one of its configured paths; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context may not be an activity. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
