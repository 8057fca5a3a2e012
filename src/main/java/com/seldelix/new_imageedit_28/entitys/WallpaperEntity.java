package com.seldelix.new_imageedit_28.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One downloaded wallpaper: its id and the address of its image.
 */
@Entity
public class WallpaperEntity {
    @PrimaryKey
    private int id;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
