/*
 * Gives listeners value equality: two instances are equal only when they share runtime class, key
 * and listener, and hashCode combines the key and listener hashes to match.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.listener

open class KeyedListener<Listener>(
        private val key: Any,
        val listener: Listener
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as KeyedListener<*>

        if (key != other.key) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

}
