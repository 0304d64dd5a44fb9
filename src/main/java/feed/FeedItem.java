package feed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the community feed (a hot-circle strip, a best-posts strip or a post); its item
 * type picks the row layout.
 */
public interface FeedItem extends MultiItemEntity {
}
