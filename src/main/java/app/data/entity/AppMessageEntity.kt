/*
 * Room row for one in-app message. The composite key of type and name lets each type hold many
 * messages, while a repeated name within a type overwrites the earlier row.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.content.model.PromotionType

/**
 * アプリ内メッセージ
 */
@Entity(
    tableName = "message",
    primaryKeys = ["type", "name"]
)
data class AppMessageEntity(
    @JvmField val name: String,
    @JvmField val type: PromotionType,
    @ColumnInfo(name = "image_url")
    @JvmField val imageUrl: String,
    @ColumnInfo(name = "action_url")
    @JvmField val actionUrl: String,
    @ColumnInfo(name = "action_text")
    @JvmField val actionText: String
)
