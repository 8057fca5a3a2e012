/*
 * Room entity for one head image. It is Serializable, so it can travel in an Intent or Bundle
 * extra.
 */
package com.seldelix.new_imageedit_28.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One shipped head image: its type, the address of its image and whether it is collected
 * (iscollect 1).
 */
@Entity
public class HeadImgEntity implements Serializable {
    /**
     * Stays 0 on new objects so that Room assigns the id on insert. Update matches rows by this
     * value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String type;
    private String imgUrl;
    /**
     * Holds 0 or 1. The database seed always writes 0.
     */
    private int iscollect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }
}
