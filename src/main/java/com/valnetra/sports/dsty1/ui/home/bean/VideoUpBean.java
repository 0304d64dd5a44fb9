/*
 * Bundles a video post for upload into one object that is filled only by its constructor: title,
 * text, cover file path, video file path, an int type and the tags.
 */
package com.valnetra.sports.dsty1.ui.home.bean;

import java.util.List;

/**
 * A video post ready to upload: title, text, cover and video files, type and tags.
 */
public class VideoUpBean {
    private String content;
    /**
     * A raw List, so any element type is accepted, nothing checks that it holds tags, and readers
     * must cast its elements.
     */
    private List paramTagsList;
    private String title;
    private int type;
    private String videoFaceFile;
    private String videoFile;

    /**
     * Both file arguments are Strings, cover before video, so passing them in the wrong order
     * still compiles.
     */
    public VideoUpBean(String title, String content, String videoFaceFile, String videoFile, int type, List paramTagsList) {
        this.title = title;
        this.content = content;
        this.videoFaceFile = videoFaceFile;
        this.videoFile = videoFile;
        this.type = type;
        this.paramTagsList = paramTagsList;
    }

    public String getContent() {
        return content;
    }

    public List getParamTagsList() {
        return paramTagsList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideoFaceFile() {
        return videoFaceFile;
    }

    public String getVideoFile() {
        return videoFile;
    }
}
