/*
 * Reports on each global layout pass whether the soft keyboard appears to be shown. It compares
 * the visible window frame with the root view height. The caller registers it with a
 * ViewTreeObserver.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class KeyboardVisibilityListener(
    v: View?,
    private val listener: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * A weak reference stops the listener from keeping the view alive.
     */
    private val viewRef = v?.let { WeakReference(it) }

    override fun onGlobalLayout() {
        val rect = Rect()
        viewRef?.get()?.getWindowVisibleDisplayFrame(rect)
        val rootHeight = viewRef?.get()?.rootView?.height ?: 0
        // If the hidden strip exceeds 15% of the root height, the keyboard counts as visible. For
        // example, with a root of 2000 and a bottom of 1200, 800 > 300 gives true. Once the view
        // is gone, 0 > 0 gives false.
        val visible = (rootHeight - rect.bottom) > (rootHeight * 0.15)
        listener(visible)
    }
}
