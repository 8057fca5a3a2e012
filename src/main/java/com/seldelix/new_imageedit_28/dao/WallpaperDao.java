/*
 * Room DAO over the wallpaper table: it counts rows, inserts a batch and reads all rows back.
 */
package com.seldelix.new_imageedit_28.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_imageedit_28.entitys.WallpaperEntity;

import java.util.List;

@Dao
public interface WallpaperDao {
    @Query("SELECT COUNT(*) FROM WallpaperEntity")
    long count();

    /**
     * Uses Room's default abort strategy, so an id that is already stored makes the insert throw.
     */
    @Insert
    void insertAll(List<WallpaperEntity> list);

    @Query("SELECT * FROM WallpaperEntity")
    List<WallpaperEntity> queryAll();
}
