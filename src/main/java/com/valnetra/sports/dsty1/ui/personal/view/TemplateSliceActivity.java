package com.valnetra.sports.dsty1.ui.personal.view;

import android.content.Context;
import android.content.Intent;

import com.valnetra.sports.user.ui.account.activity.HalfLandPopupActivity;

/**
 * A user's home page opened from the news, community, video, material and anchor parts: the
 * user home page of {@link HalfLandPopupActivity} for the given user; "tab" carries the part it
 * was opened from (0 news, 1 community, 2 video, 3 material, 4 anchor).
 */
public class TemplateSliceActivity extends HalfLandPopupActivity {

    public static void start(Context context, String userId, int tab) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TemplateSliceActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("tab", tab);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, long userId, int tab) {
        start(context, String.valueOf(userId), tab);
    }

    public static void launch(Context context, String userId, int tab) {
        start(context, userId, tab);
    }

    public static void openUserPage(Context context, String userId, int tab) {
        start(context, userId, tab);
    }
}
