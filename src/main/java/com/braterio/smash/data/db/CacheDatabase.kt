package com.braterio.smash.data.db

import androidx.room.RoomDatabase
import app.data.dao.AppMessageDao
import app.data.dao.ReportReasonDao

/**
 * Each abstract accessor exposes one DAO for this cache database.
 */
abstract class CacheDatabase : RoomDatabase() {
    abstract fun reportReasonDao(): ReportReasonDao

    abstract fun appMessageDao(): AppMessageDao
}
