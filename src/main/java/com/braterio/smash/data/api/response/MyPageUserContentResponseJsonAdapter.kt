/*
 * Maps a JSON object with user, picks and channels keys to MyPageUserContentResponse and back.
 * Each value goes through a nested adapter that Moshi supplies once, when this adapter is built.
 * user is read as UserDetailResponse and picks as PickDetailUserItemResponse items, while channels
 * use the same item type as the my-page adapter. Reading accepts any key order and extra keys, and
 * fails unless every key appears with a non-null value.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class MyPageUserContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyPageUserContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "picks", "channels")
    private val userAdapter: JsonAdapter<UserDetailResponse> = moshi.adapter(UserDetailResponse::class.java, emptySet(), "user")
    private val picksAdapter: JsonAdapter<List<PickDetailUserItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, PickDetailUserItemResponse::class.java), emptySet(), "picks")
    /**
     * Types.newParameterizedType makes Moshi resolve List<MyListChannelItemResponse> rather than a
     * raw List, so each element is read with the item type.
     */
    private val channelsAdapter: JsonAdapter<List<MyListChannelItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, MyListChannelItemResponse::class.java), emptySet(), "channels")
    override fun fromJson(reader: JsonReader): MyPageUserContentResponse {
        reader.beginObject()
        var user: UserDetailResponse? = null
        var picks: List<PickDetailUserItemResponse>? = null
        var channels: List<MyListChannelItemResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> picks = picksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picks", "picks", reader)
                // For {"user":{…},"picks":[],"channels":null} this throws at channels, while an
                // empty list is accepted.
                2 -> channels = channelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is known only once the object is closed, so these checks come after endObject;
        // leaving out picks throws at the check for picks.
        if (user == null) throw Util.missingProperty("user", "user", reader)
        if (picks == null) throw Util.missingProperty("picks", "picks", reader)
        if (channels == null) throw Util.missingProperty("channels", "channels", reader)
        return MyPageUserContentResponse(user, picks, channels)
    }

    override fun toJson(writer: JsonWriter, value: MyPageUserContentResponse?) {
        val nonNull = Objects.requireNonNull<MyPageUserContentResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, nonNull.user)
        writer.name("picks")
        picksAdapter.toJson(writer, nonNull.picks)
        writer.name("channels")
        channelsAdapter.toJson(writer, nonNull.channels)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyPageUserContentResponse)"
}
