/*
 * Gives one-time initialization with double-checked locking. A volatile read serves already-set
 * values without locking. Otherwise the getter locks, checks again, runs the initializer and
 * stores the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.io.Serializable
import kotlin.InitializedLazyImpl
import kotlin.Lazy
import kotlin.UNINITIALIZED_VALUE

/**
 * Lazy value that is initialized once while holding [lock],
 * or this instance when no lock is given.
 */

class SynchronizedLazy<out T>(initializer: () -> T, lock: Any?) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE

    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Another thread may have finished initializing while this one waited for the
                // lock.
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer releases anything it captured. If the initializer
                    // throws, _value keeps the sentinel and the next access retries.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization forces the value and writes it as an already-initialized lazy.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
