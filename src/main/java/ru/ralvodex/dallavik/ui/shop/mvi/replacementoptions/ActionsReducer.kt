/*
 * Routes each replacement options Action to the matching ActionReceiver handler, acting as the
 * reducer that BaseActionsReducer expects. It adds no logic of its own: the new state and
 * follow-up function come straight from the receiver. Instances can only be created through
 * Builder, which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
        private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ReplacementOptionsScreen.ViewState, Action> {
    class Builder {
        private var target: ActionReceiver? = null
        /**
         * Calling receiver again replaces the earlier receiver, so the last value wins.
         */
        fun receiver(receiver: ActionReceiver): Builder {
            target = receiver
            return this
        }
        /**
         * Throws IllegalStateException through error when receiver was never called.
         */
        fun build(): ActionsReducer {
            return ActionsReducer(target ?: error("no target specified, use receiver Builder`s method to set it"))
        }
    }
    override fun reduce(
        previousState: ReplacementOptionsScreen.ViewState,
        action: Action
    ): Pair<ReplacementOptionsScreen.ViewState, (() -> Action?)?> {
        // The when has no else branch, so a new Action subclass will not compile until it gets a
        // branch here.
        return when (action) {
            is NextClicked -> actionReceiver.processNextClicked(previousState, action)
            is OpenNextScreen -> actionReceiver.processOpenNextScreen(previousState, action)
            is ValidateForm -> actionReceiver.processValidateForm(previousState, action)
            is Submitted -> actionReceiver.processSubmitted(previousState, action)
            is ShoppingCartUpdated -> actionReceiver.processShoppingCartUpdated(previousState, action)
            is ReplacementOptionsUpdated -> actionReceiver.processReplacementOptionsUpdated(previousState, action)
            is ReplacementOptionsSelected -> actionReceiver.processReplacementOptionsSelected(previousState, action)
            is DescriptionChanged -> actionReceiver.processDescriptionChanged(previousState, action)
            is UpdateMinimalPackageValue -> actionReceiver.processUpdateMinimalPackageValue(previousState, action)
            is ShowInfoDialog -> actionReceiver.processShowInfoDialog(previousState, action)
            is NewsErrorClear -> actionReceiver.processNewsErrorClear(previousState, action)
            is OnErrorRetry -> actionReceiver.processOnErrorRetry(previousState, action)
        }
    }
}
