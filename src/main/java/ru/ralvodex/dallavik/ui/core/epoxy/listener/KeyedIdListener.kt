/*
 * Keyed wrapper for an Int callback; each invocation passes the id straight to it.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.listener

class KeyedIdListener(
        key: Any,
        listener: (Int) -> Unit
) : KeyedListener<(Int) -> Unit>(key, listener),
        (Int) -> Unit {
    private val delegate: (Int) -> Unit = listener

    override fun invoke(id: Int) {
        delegate.invoke(id)
    }
}
