/*
 * Converts between MyPageMyUserContentResponse and a JSON object with user, picks and channels
 * keys. Each value is read or written by a nested Moshi adapter, and these adapters are fetched
 * once at construction and reused on every call. fromJson gathers the values in any key order and
 * builds the response only when all three were seen. toJson writes them in the fixed order user,
 * picks, channels.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class MyPageMyUserContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyPageMyUserContentResponse>() {
    /**
     * selectName returns a key's index in this list, and that index chooses branch 0, 1 or 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "picks", "channels")
    private val userAdapter: JsonAdapter<MyUserDetailResponse> = moshi.adapter(MyUserDetailResponse::class.java, emptySet(), "user")
    private val picksAdapter: JsonAdapter<List<PickDetailItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, PickDetailItemResponse::class.java), emptySet(), "picks")
    private val channelsAdapter: JsonAdapter<List<MyListChannelItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, MyListChannelItemResponse::class.java), emptySet(), "channels")
    override fun fromJson(reader: JsonReader): MyPageMyUserContentResponse {
        reader.beginObject()
        var user: MyUserDetailResponse? = null
        var picks: List<PickDetailItemResponse>? = null
        var channels: List<MyListChannelItemResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of leaving the local null, and a
                // repeated key simply overwrites the earlier value.
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> picks = picksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picks", "picks", reader)
                2 -> channels = channelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    // An unknown name gives -1 and is not consumed, so the name and then its value
                    // are skipped; in {"x":1,"user":{…},"picks":[],"channels":[]} the x entry is
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence can only be checked after endObject, because a key may arrive last; an object
        // without user throws here.
        if (user == null) throw Util.missingProperty("user", "user", reader)
        if (picks == null) throw Util.missingProperty("picks", "picks", reader)
        if (channels == null) throw Util.missingProperty("channels", "channels", reader)
        return MyPageMyUserContentResponse(user, picks, channels)
    }

    override fun toJson(writer: JsonWriter, value: MyPageMyUserContentResponse?) {
        val nonNull = Objects.requireNonNull<MyPageMyUserContentResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, nonNull.user)
        writer.name("picks")
        picksAdapter.toJson(writer, nonNull.picks)
        writer.name("channels")
        channelsAdapter.toJson(writer, nonNull.channels)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyPageMyUserContentResponse)"
}
