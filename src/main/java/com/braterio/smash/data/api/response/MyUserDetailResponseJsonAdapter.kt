/*
 * Converts between MyUserDetailResponse and a flat JSON object of one number and four strings. The
 * value work is done by two nested adapters: a long adapter for id, and one String adapter shared
 * by nickName, signature, bio and avatarUrl. fromJson fills nullable locals in any key order and
 * skips unknown keys. It builds the object only when all five values were present and non-null,
 * and toJson emits the five keys in declaration order.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class MyUserDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyUserDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nickName", "signature", "bio", "avatarUrl")
    /**
     * In Kotlin, Long::class.java is the primitive long class, so Moshi returns its adapter for
     * primitive long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * The field name passed here only labels the lookup, and the returned adapter is reused for
     * all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickName")
    override fun fromJson(reader: JsonReader): MyUserDetailResponse {
        reader.beginObject()
        var id: Long? = null
        var nickName: String? = null
        var signature: String? = null
        var bio: String? = null
        var avatarUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An id given as JSON null fails instead of defaulting, and so does each string
                // field below.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName", "nickName", reader)
                2 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
                3 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio", "bio", reader)
                4 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl", "avatarUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in field order, so an object missing both nickName and bio reports
        // nickName first.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (nickName == null) throw Util.missingProperty("nickName", "nickName", reader)
        if (signature == null) throw Util.missingProperty("signature", "signature", reader)
        if (bio == null) throw Util.missingProperty("bio", "bio", reader)
        if (avatarUrl == null) throw Util.missingProperty("avatarUrl", "avatarUrl", reader)
        return MyUserDetailResponse(id, nickName, signature, bio, avatarUrl)
    }

    override fun toJson(writer: JsonWriter, value: MyUserDetailResponse?) {
        val nonNull = Objects.requireNonNull<MyUserDetailResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, nonNull.id)
        writer.name("nickName")
        stringAdapter.toJson(writer, nonNull.nickName)
        writer.name("signature")
        stringAdapter.toJson(writer, nonNull.signature)
        writer.name("bio")
        stringAdapter.toJson(writer, nonNull.bio)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, nonNull.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyUserDetailResponse)"
}
