package app.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.InfoShareDialog;
import com.valnetra.sports.dsty1.data.MaterialDetailParams;
import com.valnetra.sports.dsty1.ui.home.view.GuideDialogActivity;
import com.valnetra.sports.dsty1.ui.home.vm.TagSortByIndexVM;
import com.valnetra.sports.dsty2.view.ui.activity.EmptyActivity;
import com.valnetra.sports.dsty2.view.ui.activity.GroupOtherShowActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import navigation.MatchNavigator;
import share.ShareContent;

/**
 * Opens the news / community module's screens (login, user home, news and comment detail, image
 * preview, publishing, material detail) through their ARouter paths, and answers the login
 * questions those screens ask before acting (is a user logged in, is this the current user).
 * Targets that are not part of this build are logged and skipped.
 */
public final class Navigator {

    /**
     * Log tag for the skipped-screen notice and the no-video-player warning.
     */
    private static final String TAG = "Navigator";

    /**
     * ARouter paths; each must equal the path registered on its target screen, or navigation finds
     * no route.
     */
    private static final String PATH_LOGIN = "/USER/LoginRegisterActivity";
    private static final String PATH_USER_HOME = "/USER/HalfLandPopupActivity";
    private static final String PATH_VIDEO_NEWS = "/INFORMATION/InformationDetailActivity";
    private static final String PATH_TEXT_NEWS = "/INFORMATION/MyFavoriteActivity";
    private static final String PATH_COMMENT_DETAIL = "/INFORMATION/QAdH5LandPageActivity";
    private static final String PATH_IMAGE_PREVIEW = "/INFORMATION/NotifySecondActivity";
    private static final String PATH_PUBLISH = "/INFORMATION/BBCaActivity";

    /** Review state of a published, reviewed article (the only one that allows interaction). */
    private static final String REVIEW_PASSED = "2";

    /**
     * Not instantiable; every member is static.
     */
    private Navigator() {
    }

    // ---- login state ----

    public static boolean isLoggedIn() {
        // Read fresh on each call, so the answer follows login and logout without any caching
        // here.
        return UserManager.isLogin();
    }

    /**
     * Same answer as isLoggedIn.
     */
    public static boolean isLogin() {
        return UserManager.isLogin();
    }

    /** Whether the user-facing entry points (for example the post editor) can be offered. */
    public static boolean isReady() {
        // Answers exactly as the login checks do: entry points are offered only to a logged-in
        // user.
        return UserManager.isLogin();
    }

    /** Whether the given user id is the logged-in user's. */
    public static boolean isSelf(Object userId) {
        // A null id or a logged-out session is never the current user.
        if (userId == null || !UserManager.isLogin()) {
            return false;
        }
        // Compares string forms so that Long, Integer and String ids all match: a uid of 42 equals
        // userId 42L, "42" or " 42 ". Only userId is trimmed.
        return String.valueOf(UserManager.getUid()).equals(String.valueOf(userId).trim());
    }

    public static boolean isCurrentUser(Object userId) {
        // Alias of isSelf.
        return isSelf(userId);
    }

    // ---- login ----

    public static void toLogin(Context context) {
        // Opens the login screen with no extras.
        route(context, PATH_LOGIN, null);
    }

    public static void startLogin(Context context) {
        // startLogin, openLogin and login all forward here.
        toLogin(context);
    }

    public static void openLogin(Context context) {
        toLogin(context);
    }

    public static void login(Context context) {
        toLogin(context);
    }

    // ---- user pages ----

    public static void openUserPage(Context context, Object userId) {
        // The id is always sent as a string under "userId", whatever type the caller holds.
        Bundle extras = new Bundle();
        extras.putString("userId", String.valueOf(userId));
        route(context, PATH_USER_HOME, extras);
    }

    /** The user's home page; the source tells the page where it was opened from. */
    public static void openUserPage(Context context, Object userId, int source) {
        Bundle extras = new Bundle();
        extras.putString("userId", String.valueOf(userId));
        // Only this overload writes "source"; the two-argument form omits the key.
        extras.putInt("source", source);
        route(context, PATH_USER_HOME, extras);
    }

    public static void openUserHome(Context context, Object userId) {
        // openUserHome and openUserProfile use the overload without a source.
        openUserPage(context, userId);
    }

    public static void openUserProfile(Context context, Object userId) {
        openUserPage(context, userId);
    }

    public static void toUserPage(Context context, Object userId, int source) {
        // toUserPage and startPersonalInfo keep the source.
        openUserPage(context, userId, source);
    }

    public static void startPersonalInfo(Context context, Object userId, int source) {
        openUserPage(context, userId, source);
    }

    /** The experts to follow: the expert rankings on the given tab. */
    public static void toFollowPage(Context context, int tab) {
        // Same screen and tab as openExpertList.
        openExpertList(context, tab);
    }

    /** The expert rankings (GroupOtherShowActivity) on the given tab. */
    public static void openExpertList(Context context, int tab) {
        // An Activity goes through GroupOtherShowActivity.launch. Any other non-null context
        // starts the activity directly, with the tab under "tabIndex" and FLAG_ACTIVITY_NEW_TASK,
        // which Android requires when starting from outside an Activity. A null context does
        // nothing.
        if (context instanceof Activity) {
            GroupOtherShowActivity.launch((Activity) context, tab);
        } else if (context != null) {
            context.startActivity(new Intent(context, GroupOtherShowActivity.class).putExtra("tabIndex", tab)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // ---- news ----

    public static void openNewsDetail(Context context, Object newsId, boolean isVideo) {
        // Defaults are the passed review state, no resume position (-1) and no preload id (0), so
        // neither optional extra is written.
        openNews(context, newsId, isVideo, REVIEW_PASSED, -1L, 0);
    }

    public static void openNewsDetail(Context context, Object newsId, boolean isVideo, Object reviewStatus) {
        // A null status stays null here, and openNews turns it into REVIEW_PASSED. Any other
        // object is sent as its string form: 1 becomes "1".
        openNews(context, newsId, isVideo, reviewStatus == null ? null : String.valueOf(reviewStatus), -1L, 0);
    }

    /** Opens the article; a video article resumes at playPosition (ms) and may use a preloaded result. */
    public static void openNewsDetail(Context context, Object newsId, boolean isVideo, long playPosition,
                                      int preloadId) {
        // The review state is fixed to passed. A negative position, or a preloadId of 0 or less,
        // leaves that extra out.
        openNews(context, newsId, isVideo, REVIEW_PASSED, playPosition, preloadId);
    }

    public static void openNews(Context context, Object newsId, boolean isVideo) {
        // openNews, openArticle and openAuditNews forward to the matching openNewsDetail overload.
        openNewsDetail(context, newsId, isVideo);
    }

    public static void openArticle(Context context, Object newsId, boolean isVideo) {
        openNewsDetail(context, newsId, isVideo);
    }

    public static void openAuditNews(Context context, Object newsId, boolean isVideo, Object reviewStatus) {
        openNewsDetail(context, newsId, isVideo, reviewStatus);
    }

    private static void openNews(Context context, Object newsId, boolean isVideo, String reviewStatus,
                                 long playPosition, int preloadId) {
        Bundle extras = new Bundle();
        extras.putString("NEWS_ID", String.valueOf(newsId));
        // A null or empty status falls back to REVIEW_PASSED, so the screen always receives
        // IS_REVIEW.
        extras.putString("IS_REVIEW", TextUtils.isEmpty(reviewStatus) ? REVIEW_PASSED : reviewStatus);
        // Zero is a valid resume position; only negative values such as the -1 default are left
        // out.
        if (playPosition >= 0) {
            extras.putLong("VIDEO_CUR_POS", playPosition);
        }
        // Only positive preload ids are sent; 0 means none.
        if (preloadId > 0) {
            extras.putInt("PRELOAD_ID", preloadId);
        }
        // The path depends on isVideo alone: true opens PATH_VIDEO_NEWS and false opens
        // PATH_TEXT_NEWS.
        route(context, isVideo ? PATH_VIDEO_NEWS : PATH_TEXT_NEWS, extras);
    }

    /** Opens the replies page of a comment of the given article. */
    public static void openCommentDetail(Context context, Object newsId, Serializable comment) {
        // Carries the article id as a string together with the whole comment object under
        // "COMMENT".
        Bundle extras = new Bundle();
        extras.putString("NEWS_ID", String.valueOf(newsId));
        extras.putSerializable("COMMENT", comment);
        route(context, PATH_COMMENT_DETAIL, extras);
    }

    public static void openTab(Context context, int tab) {
        // No screen opens; the tab only appears in the log line.
        missing("filter page of tab " + tab);
    }

    public static void openPublishPage(Context context, int type) {
        Bundle extras = new Bundle();
        // circleId is always -1 here; only the type varies between calls.
        extras.putLong("circleId", -1L);
        extras.putInt("type", type);
        route(context, PATH_PUBLISH, extras);
    }

    /** The tag picker (GuideDialogActivity); the chosen tags come back to the caller as result 1001. */
    public static void toTagSelect(Activity activity, ArrayList<String> selectedTags) {
        // A null activity starts nothing. The current selection is passed under
        // TagSortByIndexVM.EXTRA_SELECTED_NAMES.
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, GuideDialogActivity.class)
                    .putStringArrayListExtra(TagSortByIndexVM.EXTRA_SELECTED_NAMES, selectedTags), 1001);
        }
    }

    // ---- materials and matches ----

    public static void openMaterialDetail(Activity activity, String materialId) {
        // Needs an Activity; with null nothing starts.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, EmptyActivity.class);
        // The cast makes putExtra use its Serializable overload, so the params travel as a
        // Serializable extra under "params".
        intent.putExtra("params", (Serializable) new MaterialDetailParams(materialId));
        activity.startActivity(intent);
    }

    public static void toMaterialDetail(Activity activity, String materialId) {
        openMaterialDetail(activity, materialId);
    }

    public static void openMatch(Context context, Object matchId, Object sportType) {
        // Both ids go through toInt. A Number or a numeric string is accepted, and anything else
        // is read as 0.
        MatchNavigator.openMatch(context, toInt(matchId), toInt(sportType));
    }

    public static void toMatchDetail(Context context, Object matchId, Object sportType) {
        openMatch(context, matchId, sportType);
    }

    // ---- images and videos ----

    public static void previewImages(Context context, Object images, int index) {
        // Both simple preview methods pass no share Bundle, so the preview is told to hide its
        // share entry.
        preview(context, images, index, null);
    }

    public static void openImagePreviewSimple(Context context, Object images, int index) {
        preview(context, images, index, null);
    }

    /** Image preview with a share entry: title, link, description, share URL, content id and content type. */
    public static void openImagePreview(Context context, Object images, int index, String title, String url,
                                        String desc, String shareUrl, Object contentId, String contentType) {
        // The share fields become the base Bundle that preview then adds the images to.
        preview(context, images, index, shareExtras(title, url, desc, shareUrl, contentId, contentType));
    }

    public static void openImageViewer(Context context, Object images, int index, String title, String url,
                                       String desc, String shareUrl, Object contentId, String contentType) {
        // openImageViewer, showImagePreview and toImagePreview forward unchanged to
        // openImagePreview.
        openImagePreview(context, images, index, title, url, desc, shareUrl, contentId, contentType);
    }

    public static void showImagePreview(Context context, Object images, int index, String title, String url,
                                        String desc, String shareUrl, Object contentId, String contentType) {
        openImagePreview(context, images, index, title, url, desc, shareUrl, contentId, contentType);
    }

    public static void toImagePreview(Context context, Object images, int index, String title, String url,
                                      String desc, String shareUrl, Object contentId, String contentType) {
        openImagePreview(context, images, index, title, url, desc, shareUrl, contentId, contentType);
    }

    public static void previewImagesWithShare(Context context, Object images, int index, String title, String desc,
                                              String image, String shareUrl, Object contentId, String contentType) {
        // shareUrl is passed as both the link and the share URL, so SHARE_URL carries shareUrl.
        preview(context, images, index, shareExtras(title, shareUrl, desc, shareUrl, contentId, contentType));
    }

    private static Bundle shareExtras(String title, String url, String desc, String shareUrl, Object contentId,
                                      String contentType) {
        Bundle extras = new Bundle();
        extras.putString("SHARE_TITLE", title);
        // SHARE_URL prefers shareUrl and falls back to url when shareUrl is null or empty.
        extras.putString("SHARE_URL", TextUtils.isEmpty(shareUrl) ? url : shareUrl);
        extras.putString("SHARE_DESC", desc);
        // The content id is sent as a string, or as null when absent.
        extras.putString("SHARE_ID", contentId == null ? null : String.valueOf(contentId));
        extras.putString("SHARE_TYPE", contentType);
        return extras;
    }

    private static void preview(Context context, Object images, int index, Bundle share) {
        // Every supported form of images is flattened to a list of strings first; see
        // toStringList.
        ArrayList<String> list = toStringList(images);
        // No images means no screen opens.
        if (list.isEmpty()) {
            return;
        }
        // The share Bundle is reused and filled further, so the image keys and the share keys
        // arrive in one set of extras.
        Bundle extras = share == null ? new Bundle() : share;
        extras.putStringArrayList("IMG_ARRAY", list);
        // The start index is clamped into the list: with 3 images, an index of 5 becomes 2 and -1
        // becomes 0.
        extras.putInt("IMG_INDEX", Math.max(0, Math.min(index, list.size() - 1)));
        // HIDDEN_SHARE is true exactly when no share data was given.
        extras.putBoolean("HIDDEN_SHARE", share == null);
        route(context, PATH_IMAGE_PREVIEW, extras);
    }

    /** Plays the video with the system's video player. */
    public static void playVideo(Context context, String videoUrl, String coverUrl) {
        // A null context or an empty URL does nothing.
        if (context == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "no video player for " + videoUrl, e);
        }
    }

    public static void openVideo(Context context, String videoUrl, String coverUrl) {
        // openVideo and toVideoPlayer forward unchanged to playVideo.
        playVideo(context, videoUrl, coverUrl);
    }

    public static void toVideoPlayer(Context context, String videoUrl, String coverUrl) {
        playVideo(context, videoUrl, coverUrl);
    }

    // ---- sharing: the app's share panel (InfoShareDialog) ----

    /** Opens the share panel for the content. */
    public static void share(View anchor, Activity activity, Object shareParam) {
        // Nothing opens for a null or finishing activity, or when shareParam is not a
        // ShareContent; showing a dialog on a finishing activity can fail.
        if (activity != null && !activity.isFinishing() && shareParam instanceof ShareContent) {
            new InfoShareDialog(activity, (ShareContent) shareParam).show();
        }
    }

    /** Makes the view a share button for the content (as a list row binds it). */
    public static void showShareDialog(View anchor, Context context, Object shareContent) {
        // Opens no panel itself; it only installs the click handler through bindShare.
        bindShare(anchor, context, shareContent);
    }

    /** Makes the view a share button for the content: a tap opens the share panel. */
    public static void bindShare(View shareView, Context context, Object shareContent) {
        if (shareView != null) {
            // The handler replaces any earlier listener on the view. shareContent is captured when
            // binding, so a recycled row must be bound again to share its new content.
            shareView.setOnClickListener(v -> {
                Context c = v.getContext();
                // The view's context may wrap the Activity, for example in a ContextThemeWrapper.
                // Wrappers are peeled off until an Activity or a non-wrapper is reached.
                while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
                    c = ((android.content.ContextWrapper) c).getBaseContext();
                }
                // When no Activity is found, share receives null and shows nothing.
                share(v, c instanceof Activity ? (Activity) c : null, shareContent);
            });
        }
    }

    // ---- view helpers ----

    /** A short "pop" of the like icon. */
    public static void playLikeAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        // Scales to 130% around the view's centre, with the pivot at 0.5 and 0.5 relative to the
        // view itself.
        ScaleAnimation pop = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(150);
        // One reverse repeat plays the shrink back, so the pop takes 300 ms in all and ends at
        // normal size.
        pop.setRepeatCount(1);
        pop.setRepeatMode(ScaleAnimation.REVERSE);
        view.startAnimation(pop);
    }

    public static void showLikeAnimation(Context context, View view) {
        playLikeAnimation(context, view);
    }

    /** Every view under the root, depth first (the root itself not included). */
    public static List<View> getAllChildViews(View root) {
        // The recursion lists each child right before its own descendants: a root holding A (which
        // holds B) and C gives [A, B, C].
        List<View> result = new ArrayList<>();
        // A view that is not a group, or null, yields an empty list.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                result.add(child);
                result.addAll(getAllChildViews(child));
            }
        }
        return result;
    }

    /** Sets the field's hint from a resource: a string becomes the hint text, a color its color. */
    public static void setHint(EditText editText, int resId) {
        // A null field or resource id 0 changes nothing.
        if (editText == null || resId == 0) {
            return;
        }
        // The resource's type name picks the branch; types other than string and color are
        // ignored.
        String type = editText.getResources().getResourceTypeName(resId);
        if ("string".equals(type)) {
            editText.setHint(resId);
        } else if ("color".equals(type)) {
            // This two-argument getColorStateList exists from API level 23 and resolves theme
            // attributes with the field's theme.
            editText.setHintTextColor(editText.getResources().getColorStateList(resId, editText.getContext().getTheme()));
        }
    }

    // ---- internals ----

    private static void route(Context context, String path, Bundle extras) {
        // Builds an ARouter Postcard for the path; extras are attached only when given.
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(path);
        if (extras != null) {
            postcard.with(extras);
        }
        // The caller's context is used for navigation when present; otherwise the no-argument
        // navigation runs.
        if (context != null) {
            postcard.navigation(context);
        } else {
            postcard.navigation();
        }
    }

    private static void missing(String what) {
        // Logs at info level only; callers get no other signal.
        Log.i(TAG, what + ": screen not part of this build");
    }

    private static int toInt(Object value) {
        // Numbers are narrowed with intValue, so 3.7 gives 3.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            // Other values go through their trimmed string form: " 12 " gives 12. Null, or text
            // that is not an integer such as "abc" or "1.5", gives 0.
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static ArrayList<String> toStringList(Object images) {
        ArrayList<String> list = new ArrayList<>();
        // Null elements of a collection are skipped.
        if (images instanceof Collection) {
            for (Object o : (Collection<?>) images) {
                if (o != null) {
                    list.add(String.valueOf(o));
                }
            }
        } else if (images instanceof String[]) {
            // String[] is tested before the general array case because a String[] is also an
            // Object[]. This branch copies the array as is, null entries included.
            list.addAll(Arrays.asList((String[]) images));
        } else if (images instanceof Parcelable[] || images instanceof Object[]) {
            // Any other object array, Parcelable[] included, adds the string form of each non-null
            // element.
            for (Object o : (Object[]) images) {
                if (o != null) {
                    list.add(String.valueOf(o));
                }
            }
        } else if (images != null) {
            // A single non-null object, such as one URL string, becomes a one-element list; null
            // gives an empty list.
            list.add(String.valueOf(images));
        }
        return list;
    }
}
