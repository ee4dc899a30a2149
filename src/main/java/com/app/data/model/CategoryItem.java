/*
 * Plain data holder for one category, with an integer id, a title that CategoryAdapter shows in
 * each cell, and a url; the accessors do no checks.
 */
package com.app.data.model;

/**
 * One category of a category list.
 */
public class CategoryItem {
    private int id;
    private String title;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
