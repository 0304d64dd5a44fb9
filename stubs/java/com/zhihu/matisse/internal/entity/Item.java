// Stand-in for Matisse (com.zhihu.matisse), not served by any registry.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One picked media item: its media-store id and content URI, MIME type, size in bytes and
 * duration in ms (videos).
 */
public class Item implements Parcelable {

    public static final long ITEM_ID_CAPTURE = -1;

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;
    /** Path of a thumbnail picture of the item, null when it has none. */
    public String thumbnail;

    /** An item of the media store by id; its URI is built from the id and the MIME type. */
    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = ContentUris.withAppendedId(collectionOf(mimeType), id);
        this.size = size;
        this.duration = duration;
    }

    /** An item known by URI (e.g. a captured file); the id is the URI's last number, else -1. */
    public Item(Uri uri, String mimeType, long size, long duration) {
        long parsed = ITEM_ID_CAPTURE;
        try {
            parsed = uri == null ? ITEM_ID_CAPTURE : ContentUris.parseId(uri);
        } catch (RuntimeException ignored) {
            // not a numbered content URI
        }
        this.id = parsed;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    protected Item(Parcel source) {
        id = source.readLong();
        mimeType = source.readString();
        uri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        duration = source.readLong();
        thumbnail = source.readString();
    }

    private static Uri collectionOf(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        if (mimeType != null && mimeType.startsWith("image")) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        return MediaStore.Files.getContentUri("external");
    }

    public Uri getContentUri() {
        return uri;
    }

    /** getContentUri under its short name. */
    public Uri f() {
        return uri;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** isVideo under its short name. */
    public boolean t() {
        return isVideo();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(thumbnail);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        Item other = (Item) obj;
        return id == other.id && (uri == null ? other.uri == null : uri.equals(other.uri))
                && (mimeType == null ? other.mimeType == null : mimeType.equals(other.mimeType))
                && size == other.size && duration == other.duration;
    }

    @Override
    public int hashCode() {
        int result = Long.valueOf(id).hashCode();
        result = 31 * result + (mimeType == null ? 0 : mimeType.hashCode());
        result = 31 * result + (uri == null ? 0 : uri.hashCode());
        result = 31 * result + Long.valueOf(size).hashCode();
        result = 31 * result + Long.valueOf(duration).hashCode();
        return result;
    }
}
