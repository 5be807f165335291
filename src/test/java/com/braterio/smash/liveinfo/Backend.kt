package com.braterio.smash.liveinfo

import com.braterio.smash.stubs.SmashBackend
import com.braterio.smash.testing.Harness
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.util.ReflectionHelpers

/**
 * What a live info test sets up or reads back at the stand-in backend, as a signed-in user (by the
 * session cookie of a seeded or new Google uid), outside the app.
 */
object Backend {
    private val client = OkHttpClient()

    /** Signs in as uid at the backend; returns its session cookie. */
    fun session(uid: String): String {
        val request = Request.Builder().url(Harness.baseUrl + "v1/firebase/login")
            .header("Authorization", "Bearer $uid").post(ByteArray(0).toRequestBody()).build()
        client.newCall(request).execute().use {
            check(it.isSuccessful) { "login of $uid: ${it.code}" }
            return it.header("set-cookie")!!.substringAfter("smash_session=")
        }
    }

    fun get(session: String, path: String): JSONObject = call(session, "GET", path)

    /** Sends method to path with form as its form body; fails unless the backend answers 2xx. */
    fun call(session: String, method: String, path: String, form: Map<String, Any> = emptyMap()): JSONObject {
        val body = if (method == "GET") null
            else FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v.toString()) } }.build()
        val request = Request.Builder().url(Harness.baseUrl + path)
            .header("Cookie", "smash_session=$session").method(method, body).build()
        client.newCall(request).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$method $path: ${it.code} $text" }
            return JSONObject(text.ifEmpty { "{}" })
        }
    }

    /** The my-list flag of the live info's channel, as user sees it. */
    fun channelInMyList(session: String, liveInfoId: Long): Boolean =
        get(session, "v1/live-info/$liveInfoId").getJSONObject("liveInfo").getBoolean("channelIsInMyList")

    /** Runs block on the backend's live infos (id to live info), under the backend's own lock. */
    fun <T> liveInfos(block: (MutableMap<Long, Any>) -> T): T {
        val state: Any = ReflectionHelpers.getStaticField(SmashBackend::class.java, "state")
        synchronized(state) { return block(ReflectionHelpers.getField(state, "liveInfos")) }
    }

    /**
     * Takes the live info and its lives off the backend, as when its live is withdrawn; returns
     * what puts them back.
     */
    fun removeLiveInfo(id: Long): () -> Unit {
        val state: Any = ReflectionHelpers.getStaticField(SmashBackend::class.java, "state")
        synchronized(state) {
            val liveInfos = ReflectionHelpers.getField<MutableMap<Long, Any>>(state, "liveInfos")
            val lives = ReflectionHelpers.getField<MutableMap<Long, Any>>(state, "lives")
            val liveInfo = liveInfos.remove(id)!!
            val removed = lives.filterValues { ReflectionHelpers.getField<Long>(it, "liveInfoId") == id }
            lives.keys.removeAll(removed.keys)
            return { synchronized(state) { liveInfos[id] = liveInfo; lives.putAll(removed) } }
        }
    }

    /** The reports the backend has kept, as "kind:target:reasonId:by". */
    fun reports(): List<String> = (SmashBackend.kept()["reports"] as List<*>).map {
        val m = it as Map<*, *>
        "${m["kind"]}:${m["target"]}:${m["reasonId"]}:${m["by"]}"
    }
}
