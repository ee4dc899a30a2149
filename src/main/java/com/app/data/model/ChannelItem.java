/*
 * Plain data holder for one channel, with an integer id and eight string fields behind unchecked
 * accessors; each string stays null until its setter runs.
 */
package com.app.data.model;

/**
 * One channel of a channel list.
 */
public class ChannelItem {
    private int id;
    private String title;
    private String name;
    private String url;
    private String image;
    private String label;
    private String type;
    private String category;
    private String details;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * ChannelAdapter shows this name in the cell and falls back to the title when the name is null
     * or empty, so a channel needs at least one of the two.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * ChannelAdapter downloads the cell's picture from this url and also stores it as the image
     * view's tag; a null image leaves the cell without a picture.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
