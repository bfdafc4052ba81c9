/*
 * Routes each card-info ScreenAction to the matching ActionReceiver method and returns that
 * method's pair unchanged, fulfilling BaseActionsReducer. Instances can only be made through
 * Builder, which needs a receiver before build.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val receiver: ActionReceiver
) : BaseActionsReducer<CardInfoScreen.ViewState, ScreenAction> {

    override fun reduce(
        previousState: CardInfoScreen.ViewState,
        action: ScreenAction
    ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
        // This is a when expression with no else branch, so it compiles only while its branches
        // cover every ScreenAction subtype. A new action type therefore forces a new branch here.
        return when (action) {
            is NoAction -> receiver.processNoAction(previousState, action)
            is UpdateProfile -> receiver.processUpdateProfile(previousState, action)
            is LoadingErrorState -> receiver.processLoadingErrorState(previousState, action)
            is ProfileState -> receiver.processProfileState(previousState, action)
            is BenefitsState -> receiver.processBenefitsState(previousState, action)
            is UpdateSyncState -> receiver.processUpdateSyncState(previousState, action)
            is HideFillProfile -> receiver.processHideFillProfile(previousState, action)
            is GotoHistory -> receiver.processGotoHistory(previousState, action)
            is GotoMore -> receiver.processGotoMore(previousState, action)
            is Refresh -> receiver.processRefresh(previousState, action)
            is FillProfile -> receiver.processFillProfile(previousState, action)
            is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
            is ExpandedClicked -> receiver.processExpandedClicked(previousState, action)
        }
    }

    class Builder {
        private var target: ActionReceiver? = null

        /**
         * Returns the same Builder for chaining. A second call replaces the earlier receiver.
         */
        fun receiver(receiver: ActionReceiver) = apply {
            this.target = receiver
        }

        fun build(): ActionsReducer {
            // If receiver was never called, build throws IllegalStateException through error
            // instead of creating a reducer with no target.
            val finalTarget = target ?: error("no target specified, use receiver Builder`s method to set it")
            return ActionsReducer(finalTarget)
        }
    }
}
