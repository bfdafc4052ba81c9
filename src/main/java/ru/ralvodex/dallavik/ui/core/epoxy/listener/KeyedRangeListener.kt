/*
 * Keyed wrapper for a two-float callback, forwarding start and end in order to the wrapped
 * listener.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.listener

class KeyedRangeListener(
        key: Any,
        listener: (Float, Float) -> Unit
) : KeyedListener<(Float, Float) -> Unit>(key, listener),
        (Float, Float) -> Unit {
    private val delegate: (Float, Float) -> Unit = listener

    override fun invoke(start: Float, end: Float) {
        delegate.invoke(start, end)
    }

}
