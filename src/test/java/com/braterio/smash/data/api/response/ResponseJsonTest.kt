/*
 * Checks that a plain Moshi instance reads report-reason JSON into the response classes. It
 * expects unknown keys to be skipped and an item missing a required key to be rejected.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseJsonTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun reportReasonsAreReadThroughTheirGeneratedAdapter() {
        val adapter = moshi.adapter(ReportReasonResponse::class.java)

        // The test expects the unknown "extra" key to be skipped rather than to fail the parse.
        val response = adapter.fromJson("""{"reasons":[{"id":3,"reason":"Spam","extra":true}]}""")

        assertEquals(ReportReasonResponse(listOf(ReportReasonItemResponse(3, "Spam"))), response)
    }

    @Test(expected = JsonDataException::class)
    fun aMissingRequiredKeyFails() {
        moshi.adapter(ReportReasonItemResponse::class.java).fromJson("""{"id":3}""")
    }
}
