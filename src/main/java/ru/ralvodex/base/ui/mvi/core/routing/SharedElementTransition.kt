/*
 * Contract for supplying enter, exit and shared-element transitions, plus a setup hook; each
 * method takes a container, nullable from and to views, and an isPush flag.
 */
package ru.ralvodex.base.ui.mvi.core.routing

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition

interface SharedElementTransition {
    /**
     * A null return is permitted, as is a null from or to view.
     */
    fun getEnterTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean
    ): Transition?

    fun getExitTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean
    ): Transition?

    fun getSharedElementTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean
    ): Transition?

    fun configureSharedElements(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean
    )
}
