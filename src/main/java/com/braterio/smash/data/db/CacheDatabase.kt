/*
 * Declares a Room database with app message and report reason tables; Room generates the
 * implementation that supplies each table's DAO.
 */
package com.braterio.smash.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.converter.TypeNameConverter
import app.data.dao.AppMessageDao
import app.data.dao.ReportReasonDao
import app.data.entity.AppMessageEntity
import app.data.entity.ReportReasonEntity

/**
 * Version 1 with schema export off, so Room writes no schema file.
 */
@Database(entities = [AppMessageEntity::class, ReportReasonEntity::class], version = 1, exportSchema = false)
@TypeConverters(TypeNameConverter::class)
abstract class CacheDatabase : RoomDatabase() {
    abstract fun reportReasonDao(): ReportReasonDao

    abstract fun appMessageDao(): AppMessageDao
}
