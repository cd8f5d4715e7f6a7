package com.quatetix.eyyakanabud.model.db.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadDb;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadWithCount;

import java.util.List;

/**
 * A row whose path is '0' is the companion of the other media type: that type is not downloaded
 * yet, so the queries that look for files skip it.
 */
@Dao
public interface LessonDownloadDAO {

    @Query("SELECT * FROM LessonDownloadDb WHERE lessonId = :lessonId AND type = :type AND path != '0'")
    LiveData<List<LessonDownloadDb>> getLessonById(int lessonId, String type);

    @Query("SELECT * FROM LessonDownloadDb WHERE lessonId = :lessonId")
    LiveData<List<LessonDownloadDb>> getLessonByIdWithoutType(int lessonId);

    @Query("SELECT EXISTS(SELECT 1 FROM LessonDownloadDb WHERE lessonId = :lessonId AND type = :type)")
    boolean checkExist(int lessonId, String type);

    @Query("SELECT EXISTS(SELECT 1 FROM LessonDownloadDb WHERE lessonId = :lessonId AND type = :type AND path = '0')")
    boolean checkExistByPathEquals0(int lessonId, String type);

    @Insert
    void insert(LessonDownloadDb lessonDownloadDb);

    @Update
    void update(LessonDownloadDb lessonDownloadDb);

    // One row per lesson; count is how many of its types hold a file.
    @Query("SELECT *, COUNT(*) AS count FROM LessonDownloadDb WHERE path != '0' GROUP BY lessonId")
    DataSource.Factory<Integer, LessonDownloadWithCount> getLessonsPaginate();

    // LessonDownloadWithCount needs a count column, so each row gets its lesson's count of files.
    @Query("SELECT *, (SELECT COUNT(*) FROM LessonDownloadDb f WHERE f.lessonId = LessonDownloadDb.lessonId"
            + " AND f.path != '0') AS count FROM LessonDownloadDb")
    LiveData<List<LessonDownloadWithCount>> getAll();

    @Query("SELECT *, (SELECT COUNT(*) FROM LessonDownloadDb f WHERE f.lessonId = LessonDownloadDb.lessonId"
            + " AND f.path != '0') AS count FROM LessonDownloadDb"
            + " WHERE lessonId = :lessonId AND type = :type AND path != '0'")
    LiveData<List<LessonDownloadWithCount>> getPath(int lessonId, String type);

    @Query("DELETE FROM LessonDownloadDb WHERE lessonId = :lessonId")
    void deleteDownloadById(int lessonId);

    @Query("DELETE FROM LessonDownloadDb")
    void deleteAllDownload();
}
