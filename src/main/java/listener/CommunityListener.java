package listener;

/**
 * Marks a page of the community feed.
 */
public interface CommunityListener {
}
