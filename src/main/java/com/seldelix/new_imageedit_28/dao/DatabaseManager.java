/*
 * Holds one Room database for the app, with a wallpaper table and a head-image table, and hands
 * out a DAO for each. getInstance builds it lazily for an application context. When Room first
 * creates the database file, the creation callback reads the head-image list from the headimg.json
 * asset and inserts every entry as uncollected.
 */
package com.seldelix.new_imageedit_28.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_imageedit_28.entitys.HeadImgEntity;
import com.seldelix.new_imageedit_28.entitys.WallpaperEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app's database. The head images shipped in assets/headimg.json are stored when it is
 * created.
 */
@Database(entities = {WallpaperEntity.class, HeadImgEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;
    // The application context the instance was built for. A call with a different one rebuilds the
    // instance instead of reusing one tied to the old context.
    private static Context instanceContext;

    public abstract WallpaperDao getWallpaperDao();

    public abstract HeadImgDao getHeadImgDao();

    /** One database per application; the DAOs may be called on the main thread. */
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instanceContext != app) {
            instanceContext = app;
            // Room opens the file on the first DAO call, not here. allowMainThreadQueries lets
            // callers such as the head-image tab query synchronously on the UI thread.
            instance = Room.databaseBuilder(app, DatabaseManager.class, "app.db")
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        // Runs only when the database file is first created, so the seed rows are
                        // not inserted again on later opens. An asset that cannot be read throws
                        // UncheckedIOException from here.
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            for (HeadImgEntity img : readHeadImgs(app)) {
                                // The id is left for SQLite to assign, and iscollect is written as
                                // 0 whatever the JSON holds.
                                db.execSQL("INSERT INTO HeadImgEntity (type, imgUrl, iscollect) VALUES (?, ?, 0)",
                                        new Object[]{img.getType(), img.getImgUrl()});
                            }
                        }
                    })
                    .build();
        }
        return instance;
    }

    private static List<HeadImgEntity> readHeadImgs(Context context) {
        try (Reader in = new InputStreamReader(context.getAssets().open("headimg.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, new TypeToken<List<HeadImgEntity>>() {
            }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
