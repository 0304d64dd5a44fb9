package event;

/**
 * A comment's reply count or like state changed (bus key "KEY_INFOR_COMMENT_COUNT"): the
 * comment (or post) id, its reply count and whether it is liked now.
 */
public class CommentCountEvent {

    private final int count;
    private final int commentId;
    private final Boolean liked;
    private Boolean expanded;

    public CommentCountEvent(int count, int commentId, boolean liked) {
        this.count = count;
        this.commentId = commentId;
        this.liked = liked;
    }

    /** Reply count. */
    public int getCount() {
        return count;
    }

    /** Same as {@link #getCount()}. */
    public int getSonNum() {
        return count;
    }

    public int getCommentId() {
        return commentId;
    }

    /** Same as {@link #getCommentId()}. */
    public int getId() {
        return commentId;
    }

    /** The post id, for post comments the same as {@link #getCommentId()}. */
    public int getPostId() {
        return commentId;
    }

    public Boolean getLiked() {
        return liked;
    }

    public boolean isLiked() {
        return liked != null && liked;
    }

    /** Whether the replies are shown expanded; null when not said. */
    public Boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }
}
