package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import share.ShareContent;

/**
 * Shares content through the system share sheet (the third-party share SDKs are not part of this
 * build): the title and link as plain text.
 */
public final class ShareLauncher {

    private static final ShareLauncher INSTANCE = new ShareLauncher();

    private ShareLauncher() {
    }

    public static ShareLauncher getInstance() {
        return INSTANCE;
    }

    /** Sharing through the system sheet needs no sign-in, so it is always possible. */
    public boolean canShare() {
        return true;
    }

    public void share(Context context, ShareContent content) {
        if (context == null || content == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content.getTitle())) {
            text.append(content.getTitle());
        }
        if (!TextUtils.isEmpty(content.getShareUrl())) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(content.getShareUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, content.getTitle());
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
