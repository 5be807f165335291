/*
 * A MaterialTextView that routes its transformation method, all-caps setting and input filters
 * through an EmojiTextViewHelper, so emoji handling follows the text view's own settings.
 */
package com.braterio.smash.feature.common.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet

import androidx.emoji.widget.EmojiTextViewHelper

import com.google.android.material.textview.MaterialTextView

class EmojiMaterialTextView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet?
) : MaterialTextView(context, attributeSet, 0) {

    private var emojiHelper: EmojiTextViewHelper? = null

    // Created lazily because the super constructor may already call the overrides below
    private fun getEmojiTextViewHelper(): EmojiTextViewHelper {
        if (emojiHelper == null) {
            emojiHelper = EmojiTextViewHelper(this)
        }
        return emojiHelper as EmojiTextViewHelper
    }

    init {
        // Wraps whatever transformation method the view already has.
        getEmojiTextViewHelper().updateTransformationMethod()
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        getEmojiTextViewHelper().setAllCaps(allCaps)
    }

    override fun setFilters(filters: Array<out InputFilter>) {
        // The helper returns the given filters with its emoji filter added, and that array is the
        // one the view keeps.
        super.setFilters(getEmojiTextViewHelper().getFilters(filters))
    }
}
