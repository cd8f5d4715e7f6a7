package com.quatetix.eyyakanabud.model.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quatetix.eyyakanabud.model.db.dao.LessonDownloadDAO;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadDb;

/**
 * The app's single Room database; it holds only the download table.
 */
@Database(entities = {LessonDownloadDb.class}, version = 1, exportSchema = false)
public abstract class EyyakanabudDataBase extends RoomDatabase {

    private static EyyakanabudDataBase instance;

    public abstract LessonDownloadDAO getEpisodeDownloadDao();

    /**
     * Built once on the application context, so no Activity is kept alive by it.
     */
    public static synchronized EyyakanabudDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    EyyakanabudDataBase.class, "eyyakanabud_database").build();
        }
        return instance;
    }
}
