package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 通報で利用する通報理由
 *
 * [id] : 理由ID
 * [name] : 通報理由名
 */
@Entity(tableName = "report_reason")
data class ReportReasonEntity(
    @PrimaryKey
    @JvmField val id: Long,
    @JvmField val name: String
)
