/*
 * Turns a PromotionType into its constant name, lowercased under a fixed English locale.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.content.model.PromotionType
import java.util.Locale

class TypeNameConverter {

    @TypeConverter
    fun toLowerName(type: PromotionType) =
        type.name.lowercase(Locale.ENGLISH)
}
