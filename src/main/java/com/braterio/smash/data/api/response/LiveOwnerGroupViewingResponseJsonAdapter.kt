/*
 * Converts LiveOwnerGroupViewingResponse to and from a JSON object with ten keys. Reading walks
 * the object once and matches each key against the options table by index. It passes each value to
 * one of five field-type adapters taken from the Moshi instance at construction and keeps the
 * results in local nullable slots. Only after the object closes are the slots checked and the
 * response built. Writing emits the same ten keys, in the same order, through the same adapters,
 * and every field is a val set once at construction.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveOwnerGroupViewingResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveOwnerGroupViewingResponse>() {
        /**
         * Keys in this order: selectName returns the index of the matched name, so the branch
         * numbers 0 to 9 in fromJson depend on this order and must change with it.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id",
                "inviteKey", "shareText", "ownerId", "ownerNickname", "ownerAvatarUrl",
                "hasGvUserNext", "gvUsers", "hasOtherGvNext", "otherGv")

        /**
         * Shared by id and ownerId; the name passed here does not limit which field the adapter
         * serves.
         */
        private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
                "id")

        /**
         * One adapter serves all four string fields: inviteKey, shareText, ownerNickname and
         * ownerAvatarUrl.
         */
        private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                emptySet(), "inviteKey")

        /**
         * Serves both paging flags, hasGvUserNext and hasOtherGvNext.
         */
        private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
                emptySet(), "hasGvUserNext")

        /**
         * The list type is built with Types.newParameterizedType because a bare List class literal
         * loses its element type, which Moshi needs to choose the element adapter.
         */
        private val gvUsersAdapter: JsonAdapter<List<GroupViewingUserItemResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                GroupViewingUserItemResponse::class.java), emptySet(), "gvUsers")

        private val otherGvAdapter: JsonAdapter<List<LiveGroupViewingItemResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                LiveGroupViewingItemResponse::class.java), emptySet(), "otherGv")

        override fun toString(): String = "GeneratedJsonAdapter(LiveOwnerGroupViewingResponse)"

        /**
         * Keys may arrive in any order, and unknown keys are skipped. A key present with a JSON
         * null throws at once through unexpectedNull. A key never seen throws after the object
         * ends through missingProperty, so every field is required and non-null. If a key repeats,
         * the later value overwrites the earlier one.
         */
        override fun fromJson(reader: JsonReader): LiveOwnerGroupViewingResponse {
            // Null here means not yet seen, which is why these locals are nullable although no
            // property of the response is.
            var id: Long? = null
            var inviteKey: String? = null
            var shareText: String? = null
            var ownerId: Long? = null
            var ownerNickname: String? = null
            var ownerAvatarUrl: String? = null
            var hasGvUserNext: Boolean? = null
            var gvUsers: List<GroupViewingUserItemResponse>? = null
            var hasOtherGvNext: Boolean? = null
            var otherGv: List<LiveGroupViewingItemResponse>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> id = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                    1 -> inviteKey = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("inviteKey", "inviteKey", reader)
                    2 -> shareText = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("shareText", "shareText", reader)
                    3 -> ownerId = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ownerId", "ownerId", reader)
                    4 -> ownerNickname = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ownerNickname", "ownerNickname", reader)
                    5 -> ownerAvatarUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ownerAvatarUrl", "ownerAvatarUrl", reader)
                    6 -> hasGvUserNext = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasGvUserNext", "hasGvUserNext", reader)
                    7 -> gvUsers = gvUsersAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("gvUsers", "gvUsers", reader)
                    8 -> hasOtherGvNext = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasOtherGvNext", "hasOtherGvNext", reader)
                    9 -> otherGv = otherGvAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("otherGv", "otherGv", reader)
                    -1 -> {
                        // Index -1 means the name is not in options; skipName and skipValue drop
                        // the key and its whole value, nested content included, so extra fields
                        // are tolerated.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            // endObject runs after the loop so the reader ends up past this object for whatever
            // encloses it.
            reader.endObject()
            // Example: a body holding every key except otherGv parses all other values, then
            // throws at otherGv's missingProperty because that slot stays null; the object is
            // built only when all ten are set.
            return LiveOwnerGroupViewingResponse(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    inviteKey = inviteKey ?: throw Util.missingProperty("inviteKey", "inviteKey",
                            reader),
                    shareText = shareText ?: throw Util.missingProperty("shareText", "shareText",
                            reader),
                    ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
                    ownerNickname = ownerNickname ?: throw Util.missingProperty("ownerNickname",
                            "ownerNickname", reader),
                    ownerAvatarUrl = ownerAvatarUrl ?: throw
                            Util.missingProperty("ownerAvatarUrl", "ownerAvatarUrl", reader),
                    hasGvUserNext = hasGvUserNext ?: throw
                            Util.missingProperty("hasGvUserNext", "hasGvUserNext", reader),
                    gvUsers = gvUsers ?: throw Util.missingProperty("gvUsers", "gvUsers", reader),
                    hasOtherGvNext = hasOtherGvNext ?: throw
                            Util.missingProperty("hasOtherGvNext", "hasOtherGvNext", reader),
                    otherGv = otherGv ?: throw Util.missingProperty("otherGv", "otherGv", reader)
            )
        }

        /**
         * Only non-null responses are written; a null throws instead of producing a JSON null, so
         * callers that need nulls must wrap the adapter with nullSafe().
         */
        override fun toJson(writer: JsonWriter, value: LiveOwnerGroupViewingResponse?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // Keys go out in the same order as in options, and every property is always written.
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value.id)
            writer.name("inviteKey")
            stringAdapter.toJson(writer, value.inviteKey)
            writer.name("shareText")
            stringAdapter.toJson(writer, value.shareText)
            writer.name("ownerId")
            longAdapter.toJson(writer, value.ownerId)
            writer.name("ownerNickname")
            stringAdapter.toJson(writer, value.ownerNickname)
            writer.name("ownerAvatarUrl")
            stringAdapter.toJson(writer, value.ownerAvatarUrl)
            writer.name("hasGvUserNext")
            booleanAdapter.toJson(writer, value.hasGvUserNext)
            writer.name("gvUsers")
            gvUsersAdapter.toJson(writer, value.gvUsers)
            writer.name("hasOtherGvNext")
            booleanAdapter.toJson(writer, value.hasOtherGvNext)
            writer.name("otherGv")
            otherGvAdapter.toJson(writer, value.otherGv)
            writer.endObject()
        }
}
