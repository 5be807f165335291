/*
 * Gives Moshi a Date adapter that reads and writes dates through DateFormatter and falls back to
 * an optional date when parsing fails. Moshi calls create for each requested type. The factory
 * answers only for unannotated Date and returns null otherwise, so Moshi goes on to other
 * factories.
 */
package app.di.network

import app.util.DateFormatter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.Date
import timber.log.Timber

class DateAdapterFactory
/**
 * @param fallbackDate use this date if we are unable to parse the date in the payload.
 */(private val fallbackDate: Date? = null) : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        if (annotations.isEmpty() && Types.equals(type, Date::class.java)) {
            return DateJsonAdapter(fallbackDate)
        }
        return null
    }

    class DateJsonAdapter(private val fallbackDate: Date?) : JsonAdapter<Date>() {
        override fun fromJson(reader: JsonReader): Date? {
            synchronized(this) {
                // A JSON null is consumed and returned as null, because nextString would throw on
                // a null token.
                if (reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull()
                }
                val dateString: String = reader.nextString()
                return try {
                    DateFormatter.parse(dateString)
                } catch (ex: Exception) {
                    Timber.e(ex)
                    fallbackDate
                }
            }
        }

        override fun toJson(writer: JsonWriter, value: Date?) {
            val date = value
            synchronized(this) {
                if (date == null) {
                    writer.nullValue()
                } else {
                    writer.value(DateFormatter.format(date))
                }
            }
        }
    }
}
