/*
 * Serializable message data made of a name, an image URL, and an action URL with its text.
 */
package com.braterio.smash.model

import java.io.Serializable

data class AppMessage(
    val name : String,
    val imageUrl : String,
    val actionUrl : String,
    val actionText : String,
) : Serializable
