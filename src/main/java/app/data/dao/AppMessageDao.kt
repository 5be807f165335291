/*
 * Room DAO for the message table, split by PromotionType. Inserting replaces rows whose type and
 * name already exist, deleting clears one type, and observing returns LiveData that re-emits when
 * the table changes.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.content.model.PromotionType
import app.data.entity.AppMessageEntity

@Dao
abstract class AppMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(added: List<AppMessageEntity>)

    @Query("DELETE FROM message WHERE type = :type")
    abstract fun deleteByType(type: PromotionType)

    @Query("SELECT * FROM message WHERE type = :type")
    abstract fun observeByType(type: PromotionType): LiveData<List<AppMessageEntity>>
}
