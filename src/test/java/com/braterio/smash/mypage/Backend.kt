package com.braterio.smash.mypage

import com.braterio.smash.testing.Harness
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Calls to the stand-in backend as a seeded user would make them, apart from the app. */
object Backend {
    private val client = OkHttpClient()

    /** The session cookie of the seeded Google account uid (the app's own session is untouched). */
    fun session(uid: String): String = client.newCall(
        Request.Builder().url(Harness.baseUrl + "v1/firebase/login").header("Authorization", "Bearer $uid")
            .post(ByteArray(0).toRequestBody()).build()
    ).execute().use { it.header("set-cookie")!!.removePrefix("smash_session=") }

    fun call(uid: String, method: String, path: String, body: RequestBody? = null): JSONObject {
        val request = Request.Builder().url(Harness.baseUrl + path).header("Cookie", "smash_session=" + session(uid))
            .method(method, body ?: if (method == "GET") null else ByteArray(0).toRequestBody()).build()
        client.newCall(request).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$method $path: ${it.code} $text" }
            return JSONObject(text)
        }
    }

    fun get(uid: String, path: String) = call(uid, "GET", path)

    fun form(vararg fields: Pair<String, String>): RequestBody =
        MultipartBody.Builder().setType(MultipartBody.FORM).apply { fields.forEach { addFormDataPart(it.first, it.second) } }.build()
}
