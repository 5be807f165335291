/*
 * Base for property delegates: getValue and setValue forward to read and write, so every access of
 * a delegated property goes through the subclass's storage code.
 */
package app.cache.pref

import kotlin.reflect.KProperty

abstract class PreferenceProperty<T : Any> {

    open operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        return read()
    }

    open operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        write(value)
    }

    abstract fun read(): T
    abstract fun write(value: T)
}
