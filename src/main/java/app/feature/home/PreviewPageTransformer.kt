/*
 * Lays out preview pages so that neighbours peek in and shrink. Each page is shifted against its
 * pager position and scaled between 0.8 and 1.
 */
package app.feature.home

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class PreviewPageTransformer(private val pageMargin: Int, private val pageOffset: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val viewPager = page.parent.parent as ViewPager2
        // Example: pageMargin 10 and pageOffset 20 give a step of 40, so a page at position 1
        // moves by -40 toward the centre. RTL flips the sign.
        val offset = position * -(2 * pageMargin + pageOffset)
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (viewPager.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }

        when {
            position < -1.0f -> { // [-Infinity,-1)
                page.scaleX = 0.8f
                page.scaleY = 0.8f
            }
            position <= 1.0f -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = (1 - abs(position)) * (1 - 0.8f) + 0.8f

                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.scaleX = 0.8f
                page.scaleY = 0.8f
            }
        }
    }
}
