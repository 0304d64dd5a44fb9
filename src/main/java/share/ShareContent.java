package share;

import android.text.TextUtils;

/**
 * What is shared: title, link, description, image, the text copied by "copy link", the id of the
 * shared item and its share type ("1" news, "2" post, ...), plus which share targets are offered.
 * Once a short link is known it replaces the long link for sharing and copying.
 */
public class ShareContent {

    private String title;
    private String shareUrl;
    private String description;
    private String imageUrl;
    private String copyContent;
    private String postId;
    private String type;
    private String shortUrl;
    private String shareText;
    private String linkUrl;
    private String videoId;
    private int contentType;
    private boolean microVideo;
    private boolean posterEnabled = true;
    private boolean reportEnabled = true;
    private boolean copyLinkEnabled = true;
    private boolean wechatEnabled = true;
    private boolean momentsEnabled = true;

    public ShareContent(String title, String shareUrl, String description, String imageUrl, String copyContent) {
        this(title, shareUrl, description, imageUrl, copyContent, null, null);
    }

    public ShareContent(String title, String shareUrl, String description, String imageUrl, String copyContent,
                        String postId, String type) {
        this.title = title;
        this.shareUrl = shareUrl;
        this.description = description;
        this.imageUrl = imageUrl;
        this.copyContent = copyContent;
        this.postId = postId;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    /** The short link when known, else the link given. */
    public String getShareUrl() {
        if (!TextUtils.isEmpty(shortUrl)) {
            return shortUrl;
        }
        return !TextUtils.isEmpty(linkUrl) ? linkUrl : shareUrl;
    }

    public String getLink() {
        return getShareUrl();
    }

    public String getDescription() {
        return !TextUtils.isEmpty(shareText) ? shareText : description;
    }

    public String getContent() {
        return getDescription();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImage() {
        return imageUrl;
    }

    public String getCover() {
        return imageUrl;
    }

    /** The short link when known, else the copy text given. */
    public String getCopyContent() {
        return !TextUtils.isEmpty(shortUrl) ? shortUrl : copyContent;
    }

    public String getPostId() {
        return postId;
    }

    /** The share type, as reported with a completed share. */
    public String getShareId() {
        return type;
    }

    public String getType() {
        return type;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setMicroVideo(boolean microVideo) {
        this.microVideo = microVideo;
    }

    public void setPosterEnabled(boolean posterEnabled) {
        this.posterEnabled = posterEnabled;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public void setCopyLinkEnabled(boolean copyLinkEnabled) {
        this.copyLinkEnabled = copyLinkEnabled;
    }

    public void setWechatEnabled(boolean wechatEnabled) {
        this.wechatEnabled = wechatEnabled;
    }

    public void setMomentsEnabled(boolean momentsEnabled) {
        this.momentsEnabled = momentsEnabled;
    }
}
