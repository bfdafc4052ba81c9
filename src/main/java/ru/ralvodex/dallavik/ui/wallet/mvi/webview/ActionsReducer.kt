/*
 * Routes each ScreenActions value to the matching ActionReceiver method by its subtype and returns
 * that method's result unchanged. The reducer keeps no state of its own. Instances can only be
 * made through the nested Builder, which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.webview

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so the Builder is the only way to create a reducer.
 */
class ActionsReducer private constructor(
    val receiver: ActionReceiver
) : BaseActionsReducer<KdPayWebViewScreen.ViewState, ScreenActions> {

    override fun reduce(
        previousState: KdPayWebViewScreen.ViewState,
        action: ScreenActions
    ): Pair<KdPayWebViewScreen.ViewState, (() -> ScreenActions?)?> {
        // This when has no else branch. A new action type therefore needs a branch here and a
        // matching method in ActionReceiver.
        return when (action) {
            is ScreenActions.PageStarted -> receiver.processPageStarted(previousState, action)
            is ScreenActions.PageFinished -> receiver.processPageFinished(previousState, action)
            is ScreenActions.ReceivedError -> receiver.processReceivedError(previousState, action)
            is ScreenActions.ReceivedSslError -> receiver.processReceivedSslError(previousState, action)
            is ScreenActions.Error -> receiver.processError(previousState, action)
            is ScreenActions.Retry -> receiver.processRetry(previousState, action)
            is ScreenActions.CloseClicked -> receiver.processCloseClicked(previousState, action)
        }
    }

    class Builder {
        private var target: ActionReceiver? = null

        /**
         * Calling this again replaces the receiver set earlier; the last call wins.
         */
        fun receiver(receiver: ActionReceiver): Builder {
            this.target = receiver
            return this
        }

        /**
         * checkNotNull throws IllegalStateException with this message if receiver was never
         * called.
         */
        fun build(): ActionsReducer {
            return ActionsReducer(checkNotNull(target) {
                "no target specified, use receiver Builder`s method to set it"
            })
        }
    }
}
