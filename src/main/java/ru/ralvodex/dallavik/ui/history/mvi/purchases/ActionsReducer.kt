/*
 * Routes every ScreenAction to the matching ActionReceiver handler and returns that handler's pair
 * unchanged, serving as the BaseActionsReducer for the purchase history screen. It keeps no state
 * of its own, since all state travels in the ViewState passed in. Instances come only from
 * Builder, which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryScreen.ViewState

class ActionsReducer private constructor(val receiver: ActionReceiver) : BaseActionsReducer<ViewState, ScreenAction> {
    override fun reduce(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {

        // The when has no else branch, so it compiles only while it covers every ScreenAction
        // subtype. A new action type forces both a new branch here and a new ActionReceiver
        // method.
        val result = when (action) {
            is RefreshPurchaseHistoryList -> receiver.processRefreshPurchaseHistoryList(previousState, action)
            is ShowPurchaseDetails -> receiver.processShowPurchaseDetails(previousState, action)
            is UpdateLceState -> receiver.processUpdateLceState(previousState, action)
            is UpdateFilter -> receiver.processUpdateFilter(previousState, action)
            is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
            is IsProfileFilled -> receiver.processIsProfileFilled(previousState, action)
            is GotoProfile -> receiver.processGotoProfile(previousState, action)
            is GotoDetails -> receiver.processGotoDetails(previousState, action)
            is UpdatePurchaseHistory -> receiver.processUpdatePurchaseHistory(previousState, action)
            is UpdatePurchaseHistoryState -> receiver.processUpdatePurchaseHistoryState(previousState, action)
            is ErrorButtonClicked -> receiver.processErrorButtonClicked(previousState, action)
            is EmptyButtonClicked -> receiver.processEmptyButtonClicked(previousState, action)
        }

        return result
    }

    class Builder {
        private var target: ActionReceiver? = null

        fun build(): ActionsReducer {
            // Calling build before receiver throws IllegalStateException, and calling receiver
            // twice keeps the last receiver.
            check(target != null) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(target!!)
        }

        fun receiver(receiver: ActionReceiver): Builder {
            target = receiver
            return this
        }
    }
}
