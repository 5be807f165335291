/*
 * Holds an app's label, icon drawable and package name for display.
 */
package app.content.model

import android.graphics.drawable.Drawable

data class PackageInfo(
    val label: String,
    val icon: Drawable,
    val packageName: String,
)
