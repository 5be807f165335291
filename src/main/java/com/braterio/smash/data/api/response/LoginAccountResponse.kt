/*
 * Groups the google and apple login account entries, both of them required.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginAccountResponse(
    val google: LoginAccountItemResponse,
    val apple: LoginAccountItemResponse
)
