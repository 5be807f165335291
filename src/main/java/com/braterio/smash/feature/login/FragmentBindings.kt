package com.braterio.smash.feature.login

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.common2.AutoClearedBinding
import app.ui.callbacks.BindingAdapters

/**
 * The fragment's data binding, bound to its view on first read and dropped with the view, under
 * the name LoginFragment calls it by.
 */
fun <T : ViewDataBinding> BindingAdapters.viewBinding(fragment: Fragment) = AutoClearedBinding<T>(fragment)
