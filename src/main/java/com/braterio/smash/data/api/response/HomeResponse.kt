/*
 * Home payload holding the list of section items, nothing else.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeResponse(
    val sections: List<SectionItemResponse>
)
