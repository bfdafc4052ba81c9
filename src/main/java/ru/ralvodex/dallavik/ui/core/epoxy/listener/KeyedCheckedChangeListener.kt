/*
 * Wraps a checked-change listener with a key so it compares by key and listener through
 * KeyedListener, while still acting as a listener that forwards each change unchanged.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.listener

import android.widget.CompoundButton

class KeyedCheckedChangeListener(
        key: Any,
        listener: CompoundButton.OnCheckedChangeListener
) : KeyedListener<CompoundButton.OnCheckedChangeListener>(key, listener),
        CompoundButton.OnCheckedChangeListener {
    private val delegate: CompoundButton.OnCheckedChangeListener = listener

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        delegate.onCheckedChanged(buttonView, isChecked)
    }
}
