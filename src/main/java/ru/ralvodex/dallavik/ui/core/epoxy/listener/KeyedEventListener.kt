/*
 * Keyed wrapper for a SelectedListener; invoking it calls the wrapped listener.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.listener

class KeyedEventListener(
        key: Any,
        listener: SelectedListener
) : KeyedListener<SelectedListener>(key, listener),
        SelectedListener {
    private val delegate: SelectedListener = listener

    override fun invoke() {
        delegate()
    }
}
