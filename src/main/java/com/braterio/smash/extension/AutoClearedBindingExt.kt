package com.braterio.smash.extension

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.common2.AutoClearedBinding

/**
 * The fragment's data binding, bound to its view on first read and dropped with the view.
 */
fun <T : ViewDataBinding> Fragment.autoClearedBinding() = AutoClearedBinding<T>(this)
