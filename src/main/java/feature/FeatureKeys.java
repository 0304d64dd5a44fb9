/*
 * Supplies the settings keys under which FeatureSwitch stores each function's on/off flag. Each
 * method returns a fixed string, so every call gives the same key.
 */
package feature;

/**
 * Names of the switchable functions of the "mine" page and the chat room, used with
 * {@link FeatureSwitch} and {@link FeatureChecker}.
 */
public final class FeatureKeys {

    private FeatureKeys() {
    }

    /**
     * Every key here starts with "feature_". Changing a returned string makes FeatureSwitch read a
     * different setting, so a value saved under the old key is ignored and the function counts as
     * enabled again.
     */
    public static String anchorApply() {
        return "feature_anchor_apply";
    }

    public static String collectionOne() {
        return "feature_collection_one";
    }

    public static String collectionTwo() {
        return "feature_collection_two";
    }

    public static String communityManage() {
        return "feature_community_manage";
    }

    public static String events() {
        return "feature_events";
    }

    public static String goods() {
        return "feature_goods";
    }

    public static String livePreview() {
        return "feature_live_preview";
    }

    public static String mediaRequest() {
        return "feature_media_request";
    }

    public static String myLive() {
        return "feature_my_live";
    }

    public static String myMember() {
        return "feature_my_member";
    }

    public static String myPictures() {
        return "feature_my_pictures";
    }

    public static String myPublish() {
        return "feature_my_publish";
    }

    public static String mySubscription() {
        return "feature_my_subscription";
    }

    public static String myTips() {
        return "feature_my_tips";
    }

    public static String userPreview() {
        return "feature_user_preview";
    }

    /** The chat room rows of the event page. */
    public static String getFeatureKey() {
        // Unlike the other methods, this name does not follow its key, so trace its use by the
        // method name.
        return "feature_chat_room";
    }
}
