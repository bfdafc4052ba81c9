/*
 * Renders state S against a view, receiving the previous state, which may be null.
 */
package ru.ralvodex.base.ui.mvi.core.staterenderer

import android.view.View

interface StateRenderer<S> {
    fun onViewCreated(view: View)
    fun onViewDestroyed()
    fun render(state: S, previousState: S?)
}
