package com.valnetra.sports.dsty1.ui.community.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.Serializable;

/**
 * One media entry of a post being written: the picked media item, its file path, the video cover
 * file, and the kind (1001 image, 1002 video, 1003 the "add" footer), which is also the row type.
 */
public class CommunityImageVideoItem implements MultiItemEntity, Serializable {
    public File faceFile;
    public String filePath;
    public int type;
    private final long id;
    private final String mimeType;
    private final long size;
    private final long duration;
    private transient Item item;

    public CommunityImageVideoItem(long id, String mimeType, long size, long duration, int type) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    /** The media item as the picker knows it (rebuilt after the entry was restored from a draft). */
    public Item getItem() {
        if (item == null) {
            item = new Item(id, mimeType, size, duration);
        }
        return item;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
