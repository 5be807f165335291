/*
 * Room DAO for the report_reason table. It bulk-inserts, replacing rows with a duplicate id, wipes
 * every row, and observes the whole table as LiveData.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.ReportReasonEntity

@Dao
abstract class ReportReasonDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(reasons: List<ReportReasonEntity>)

    @Query("DELETE FROM report_reason")
    abstract fun deleteAll()

    @Query("SELECT * FROM report_reason")
    abstract fun observeAll(): LiveData<List<ReportReasonEntity>>
}
