/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns its result unchanged.
 * It can only be built through Builder, which requires a receiver.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

import kotlin.Pair

import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoScreen.ViewState

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {

    /**
     * The when is an expression with no else branch, so it must cover every ScreenAction subtype.
     * A new action needs a branch here and a receiver method.
     */
    override fun reduce(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, () -> ScreenAction?> =
        when (action) {
            is ScreenAction.CloseButton -> actionReceiver.processCloseButton(previousState, action)
            is ScreenAction.NextButton -> actionReceiver.processNextButton(previousState, action)
        }

    class Builder {
        private lateinit var actionReceiver: ActionReceiver

        fun receiver(receiver: ActionReceiver): Builder {
            // Calling receiver again replaces the earlier one; the last one set wins.
            actionReceiver = receiver
            return this
        }

        fun build(): ActionsReducer {
            // Calling build before receiver throws an IllegalStateException instead of creating a
            // reducer with no target.
            if (!this::actionReceiver.isInitialized)
                error("no target specified, use receiver Builder`s method to set it")
            return ActionsReducer(actionReceiver)
        }
    }
}
