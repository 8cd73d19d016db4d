package com.selrotix.voiceservice.home.model;

import java.io.Serializable;

/**
 * A video row of the demo lists: title, video url and cover image url. Serializable so that it can
 * be handed to VideoPlayerActivity as the "model" extra.
 */
public class VideoModel implements Serializable {
    private String title;
    private String url;
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
