/*
 * Click listener that forwards each click to the wrapped listener and takes key-based equality
 * from KeyedListener.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.listener

import android.view.View

class KeyedClickListener(
        key: Any,
        listener: View.OnClickListener
) : KeyedListener<View.OnClickListener>(key, listener),
        View.OnClickListener {
    private val delegate: View.OnClickListener = listener

    override fun onClick(v: View?) {
        delegate.onClick(v)
    }
}
