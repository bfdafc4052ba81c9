/*
 * Routes each showcase ScreenAction to the ActionReceiver method for its type and returns that
 * method's Pair unchanged. The reducer keeps no state of its own: state comes in as previousState
 * and leaves in the returned Pair. The constructor is private, so instances come only from
 * Builder. Builder will not build without a receiver.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

import kotlin.Pair

class ActionsReducer private constructor(
    private val receiver: ActionReceiver
) : BaseActionsReducer<ShowcaseScreen.ViewState, ScreenAction> {
    override fun reduce(
        previousState: ShowcaseScreen.ViewState,
        action: ScreenAction
    ): Pair<ShowcaseScreen.ViewState, (() -> ScreenAction?)?> {
        // The when is used as a value with no else branch, so the compiler requires it to cover
        // every ScreenAction subtype. A new subtype breaks compilation here until a branch is
        // added.
        return when (action) {
            is UpdateShowcase -> receiver.processUpdateShowcase(previousState, action)
            is UpdateShowcaseState -> receiver.processUpdateShowcaseState(previousState, action)
            is RefreshAction -> receiver.processRefreshAction(previousState, action)
            is Retry -> receiver.processRetry(previousState, action)
            is PagingRetry -> receiver.processPagingRetry(previousState, action)
            is BackPressed -> receiver.processBackPressed(previousState, action)
            is PurchaseTicketButtonClicked ->
                receiver.processPurchaseTicketButtonClicked(previousState, action)
            is PurchaseTicketDialogDismissed ->
                receiver.processPurchaseTicketDialogDismissed(previousState, action)
            is PurchaseTicketAlertDialogConfirmButton ->
                receiver.processPurchaseTicketAlertDialogConfirmButton(previousState, action)
            is PurchaseTicketAlertDialogDeclineButton ->
                receiver.processPurchaseTicketAlertDialogDeclineButton(previousState, action)
            is ShowcaseSelected -> receiver.processShowcaseSelected(previousState, action)
            is ChipSelected -> receiver.processChipSelected(previousState, action)
            is CardState -> receiver.processCardState(previousState, action)
            is PurchaseCouponState ->
                receiver.processPurchaseCouponState(previousState, action)
            is PurchaseCouponResultDialogButton ->
                receiver.processPurchaseCouponResultDialogButton(previousState, action)
            is PurchaseCouponResultDialogDismissed ->
                receiver.processPurchaseCouponResultDialogDismissed(previousState, action)
        }
    }

    class Builder {
        /**
         * Stays null until receiver() is called; a second call replaces the earlier value.
         */
        private var receiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver) = this.also {
            this.receiver = receiver
        }

        fun build(): ActionsReducer {
            // Copied to a local val so that checkNotNull can smart-cast it, since a mutable
            // property cannot be smart-cast. If no receiver was set, build throws
            // IllegalStateException.
            val receiver = this.receiver
            checkNotNull(receiver) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(receiver)
        }
    }
}
