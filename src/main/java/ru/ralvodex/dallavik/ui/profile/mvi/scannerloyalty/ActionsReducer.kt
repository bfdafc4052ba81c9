/*
 * Acts as the scanner screen's BaseActionsReducer by handing each ScreenAction to the matching
 * ActionReceiver handler. The constructor is private, so instances come only from Builder.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    val receiver: ActionReceiver
) : BaseActionsReducer<ScannerLoyaltyScreen.ViewState, ScreenAction> {

    override fun reduce(
        previousState: ScannerLoyaltyScreen.ViewState,
        action: ScreenAction
    ): Pair<ScannerLoyaltyScreen.ViewState, (() -> ScreenAction?)?> {
        // Because this when has no else, it compiles only while it covers every ScreenAction
        // subtype. A new action needs a branch here and a handler in ActionReceiver.
        return when (action) {
            is BackPressed ->
                receiver.processBackPressed(previousState, action)

            is BarcodeScanned ->
                receiver.processBarcodeScanned(previousState, action)

            is UpdateLceState ->
                receiver.processUpdateLceState(previousState, action)

            is OnAttached ->
                receiver.processOnAttached(previousState, action)

        }
    }

    class Builder {
        private var target: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.target = receiver
            return this
        }

        /**
         * Throws IllegalStateException through error() if receiver() was never called.
         */
        fun build(): ActionsReducer =
            ActionsReducer(target
                ?: error("no target specified, use receiver Builder`s method to set it"))
    }

}
