/*
 * Routes each ScreenAction to the matching ActionReceiver method. Instances come only from
 * Builder, which requires a receiver to be set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val actionReceiver : ActionReceiver
) : BaseActionsReducer<SparGoOnboardingScreen.ViewState, ScreenAction> {
    /**
     * The when over the sealed ScreenAction is exhaustive, so a new subclass needs a branch here
     * before this compiles.
     */
    override fun reduce(
        previousState : SparGoOnboardingScreen.ViewState,
        action : ScreenAction
    ) : Pair<SparGoOnboardingScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
        is ScreenAction.OnConfirm -> actionReceiver.processOnConfirm(previousState, action)
    }

    class Builder {
        private var actionReceiver : ActionReceiver? = null

        /**
         * Throws IllegalStateException through error if receiver was never called.
         */
        fun build() : ActionsReducer = ActionsReducer(
            actionReceiver ?: error("no target specified, use receiver Builder`s method to set it")
        )

        fun receiver(receiver : ActionReceiver) : Builder {
            this.actionReceiver = receiver
            return this
        }
    }
}
