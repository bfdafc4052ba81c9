/*
 * Computes a value with initializer on the first read and returns the cached result on later
 * reads.
 */
package ui.delegates

import java.util.ConcurrentModificationException

class LazyValue<T>(private val initializer: () -> T) {

    private var cachedValue: T? = null

    val value: T
        get() {
            // As long as the cache is null, every read runs initializer again.
            if (cachedValue == null) {
                cachedValue = initializer()
            }
            // A null cache at this point, including when initializer itself returned null, throws
            // ConcurrentModificationException.
            return cachedValue ?: throw ConcurrentModificationException("Set to null by another thread")
        }
}
