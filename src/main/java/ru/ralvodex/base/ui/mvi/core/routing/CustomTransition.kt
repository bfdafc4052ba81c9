package ru.ralvodex.base.ui.mvi.core.routing

import android.transition.Transition
import android.view.View
import android.view.ViewGroup

/**
 * Interface which should be implemented in order to provide custom transition for
 * this controller
 */
interface CustomTransition {
    /**
     * from and to are nullable, so implementations must handle a missing view. isPush lets one
     * implementation serve both push and pop.
     */
    fun getTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean
        ): Transition
}
