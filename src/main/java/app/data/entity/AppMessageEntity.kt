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
/**
 * Type and name form the key: a name may repeat across types but not within one.
 */
data class AppMessageEntity(
    val name: String,
    val type: PromotionType,
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    @ColumnInfo(name = "action_url")
    val actionUrl: String,
    @ColumnInfo(name = "action_text")
    val actionText: String
)
