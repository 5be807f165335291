/*
 * Lists the two kinds of pick media, each with its lowercase string label.
 */
package com.braterio.smash.model

enum class PickMedia(val label: String) {
    IMAGE("image"),
    VIDEO("video");

    companion object
}
