package com.braterio.smash.feature.common

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common2.AutoClearedValueObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that is dropped when the fragment's view is destroyed, so the fragment does
 * not hold on to a dead view (or its binding) while it sits on the back stack.
 *
 * Read before anything was set, it binds the fragment's view and keeps that binding, for the
 * fragments that inflate their layout from the constructor and only read their binding.
 */
open class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    internal var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment, AutoClearedValueObserver(this@AutoClearedValue))
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        value?.let { return it }
        val binding = DataBindingUtil.bind<ViewDataBinding>(fragment.requireView())!!
        // Read while the view goes (onDestroyView), the binding is handed out but not kept, so the
        // next view gets a binding of its own.
        @Suppress("UNCHECKED_CAST")
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return binding as T
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        return (binding as T).also { value = it }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/**
 * Clears the value when the view lifecycle it observes is destroyed.
 */
class AutoClearedValueClearer(private val autoClearedValue: AutoClearedValue<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        autoClearedValue.value = null
    }
}

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
