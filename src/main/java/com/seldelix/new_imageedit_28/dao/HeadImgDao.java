/*
 * Room DAO over the head-image table: it lists the distinct types, loads the rows of one type, and
 * writes back a changed row matched by its primary key.
 */
package com.seldelix.new_imageedit_28.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.new_imageedit_28.entitys.HeadImgEntity;

import java.util.List;

@Dao
public interface HeadImgDao {
    @Query("SELECT DISTINCT type FROM HeadImgEntity")
    List<String> getTypes();

    @Query("SELECT * FROM HeadImgEntity WHERE type = :type")
    List<HeadImgEntity> getByType(String type);

    @Update
    void update(HeadImgEntity entity);
}
