/*
 * Room database singleton for upload records, built on first use. The schema is at version 1 and
 * is not exported, and uploadDao is its one DAO.
 */
package com.calvatro.bizs.feed.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.upload.dao.VideoUploadDao
import app.upload.dao.VideoUploadInfo

/**
 * The upload record of each user (table UploadVideoInfo); VideoUploadDB_Impl is its Room
 * implementation. The feed home and the topic list read the record on the main thread.
 */
@Database(entities = [VideoUploadInfo::class], version = 1, exportSchema = false)
abstract class VideoUploadDB : RoomDatabase() {

    abstract fun uploadDao(): VideoUploadDao

    companion object {
        @Volatile
        private var instance: VideoUploadDB? = null

        fun getInstance(context: Context): VideoUploadDB {
            // Double-checked locking on the volatile field builds one database per process, and
            // the application context keeps any activity passed in from being held. getDatabase is
            // the same call.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, VideoUploadDB::class.java, "video_upload.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }

        fun getDatabase(context: Context): VideoUploadDB = getInstance(context)
    }
}
