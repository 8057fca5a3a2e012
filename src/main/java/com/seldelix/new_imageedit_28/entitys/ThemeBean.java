/*
 * Immutable value for one theme. Only the title and the preview have getters.
 */
package com.seldelix.new_imageedit_28.entitys;

/**
 * One theme: its id, title, key, preview image and background image.
 */
public class ThemeBean {
    private final int id;
    private final String title;
    private final String key;
    /**
     * Handed to SimpleAdapter as an Integer bound to an ImageView, which uses it as a drawable
     * resource id.
     */
    private final int preview;
    private final int background;

    public ThemeBean(int id, String title, String key, int preview, int background) {
        this.id = id;
        this.title = title;
        this.key = key;
        this.preview = preview;
        this.background = background;
    }

    public String getTitle() {
        return title;
    }

    public int getPreview() {
        return preview;
    }
}
