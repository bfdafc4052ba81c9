/*
 * Routes each payment error Action to the matching ActionReceiver method and returns the new state
 * with an optional, lazily produced follow-up action. The private constructor forces creation
 * through Builder, and build needs a receiver set first.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val receiver: ActionReceiver
) : BaseActionsReducer<PaymentErrorScreen.ViewState, Action> {
    override fun reduce(
        previousState: PaymentErrorScreen.ViewState,
        action: Action
    ): Pair<PaymentErrorScreen.ViewState, (() -> Action?)?> {
        // This when covers every case of the sealed Action, so a new subclass will not compile
        // until it is handled here.
        return when (action) {
            is Close -> receiver.processClose(
                previousState,
                action
            )
        }
    }

    class Builder() {
        private var target: ActionReceiver? = null

        fun receiver(
            receiver: ActionReceiver
        ): Builder = apply { target = receiver }

        fun build(): ActionsReducer {
            // Calling build before receiver throws IllegalStateException through error().
            val receiver = target
                ?: error("no target specified, use receiver Builder`s method to set it")

            return ActionsReducer(
                receiver
            )
        }
    }
}
