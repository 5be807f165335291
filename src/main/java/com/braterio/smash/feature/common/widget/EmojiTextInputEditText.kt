/*
 * A TextInputEditText wired to an EmojiEditTextHelper, created on first use, which wraps the key
 * listener and the input connection and holds the emoji limit. Construction reads the limit from
 * XML, then re-sets the current key listener so it passes through the wrapping override.
 */
package com.braterio.smash.feature.common.widget

import android.content.Context
import android.text.InputFilter
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.core.util.Preconditions
import androidx.emoji.widget.EmojiEditTextHelper

import com.google.android.material.textfield.TextInputEditText
import com.braterio.smash.R

class EmojiTextInputEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    private var emojiEditTextHelper: EmojiEditTextHelper? = null

    private fun getEmojiEditTextHelper(): EmojiEditTextHelper {
        if (emojiEditTextHelper == null) {
            emojiEditTextHelper = EmojiEditTextHelper(this)
        }
        return emojiEditTextHelper as EmojiEditTextHelper
    }

    init {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.EmojiTextInputEditText,
                R.attr.editTextStyle,
                0
        ).also {
            // Reads styleable index 0 and defaults to Int.MAX_VALUE, so without the attribute
            // neither the emoji limit nor the length filter restricts anything in practice.
            maxEmojiCount = it.getInteger(0, Int.MAX_VALUE)
            it.recycle()
        }

        keyListener = getKeyListener()
    }

    var maxEmojiCount: Int
        get() = getEmojiEditTextHelper().maxEmojiCount
        set(maxEmojiCount) {
            val helper = getEmojiEditTextHelper()
            // A negative value throws IllegalArgumentException; zero is accepted.
            Preconditions.checkArgumentNonnegative(maxEmojiCount, "maxEmojiCount should be greater than 0")
            // Any earlier filters are replaced by a single LengthFilter with the same number, so a
            // limit of 5 also caps the text at 5 characters.
            helper.maxEmojiCount = maxEmojiCount
            // The text length is capped at the same count
            setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxEmojiCount)))
        }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        val helper = getEmojiEditTextHelper()
        // A null connection from super is returned as null instead of being wrapped.
        return if (ic == null) null else helper.onCreateInputConnection(ic, outAttrs)
    }

    override fun setKeyListener(keyListener: KeyListener?) {
        // A null listener goes to super unchanged; any other listener is swapped for the helper's
        // wrapped one.
        super.setKeyListener(keyListener?.let {
            val helper = getEmojiEditTextHelper()
            Preconditions.checkNotNull(it, "keyListener cannot be null")
            helper.getKeyListener(it)
        })
    }

}
