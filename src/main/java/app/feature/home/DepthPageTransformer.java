/*
 * Page transformer for ViewPager2 that holds the page sliding out to the left in place while its
 * neighbour scrolls over it.
 */
package app.feature.home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    public static final DepthPageTransformer instance;

    static {
        instance = new DepthPageTransformer();
    }

    @Override
    public final void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        // Pages further left than one page width are left untouched
        if (!(position < -1.0f)) {
            if (position <= 0.0f) {
                // For a 1000 px page at position -0.5, the offset is 500. Adding it back cancels
                // the pager's half-page scroll.
                float offset = pageWidth * -position;
                page.setTranslationX(0.0f * offset + offset);
            } else if (position <= 1.0f) {
                // The two terms cancel, so pages to the right get a translation of zero and scroll
                // normally.
                page.setTranslationX(pageWidth * position * 1.0f + -pageWidth * position);
            }
        }
    }
}
