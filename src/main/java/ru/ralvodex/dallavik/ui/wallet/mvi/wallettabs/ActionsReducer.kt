/*
 * Sends each screen action to the matching ActionReceiver handler and returns that handler's state
 * and optional command as they are. Instances come only from Builder, which must be given a
 * receiver before build.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val actionReceiver: ActionReceiver) : BaseActionsReducer<WalletTabsScreen.ViewState, ScreenAction> {
    override fun reduce(previousState: WalletTabsScreen.ViewState, action: ScreenAction): Pair<WalletTabsScreen.ViewState, (() -> ScreenAction?)?> {
        // The when has no else branch, so because ScreenAction is sealed, adding a new subclass
        // fails compilation until a branch is added here.
        return when (action) {
            is OpenTab -> actionReceiver.processOpenTab(previousState, action)
            is DeeplinkEvent -> actionReceiver.processDeeplinkEvent(previousState, action)
        }
    }

    class Builder {

        private var actionReceiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.actionReceiver = receiver
            return this
        }

        fun build(): ActionsReducer {
            // Throws IllegalStateException if receiver was never called.
            checkNotNull(actionReceiver) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(actionReceiver!!)
        }
    }
}
