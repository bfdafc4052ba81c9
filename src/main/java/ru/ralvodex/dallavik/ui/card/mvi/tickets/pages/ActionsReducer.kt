/*
 * Turns each ScreenAction into the next ViewState by dispatching on its runtime type to the
 * matching ActionReceiver method, then returns that method's pair unchanged. The reducer holds no
 * state beyond the receiver. It can only be created through Builder, which must be given a
 * receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.pages

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen.ViewState

/**
 * The private constructor forces construction through Builder, which checks that a receiver was
 * set.
 */
class ActionsReducer private constructor(private val receiver: ActionReceiver) :
  BaseActionsReducer<ViewState, ScreenAction> {
  @Suppress("UNCHECKED_CAST")
  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // This when is used as an expression with no else branch, so it must cover every ScreenAction
    // subtype, and a new subtype fails to compile until a branch is added. Each branch passes the
    // same previousState and the smart-cast action.
    return when (action) {
      is NoAction -> receiver.processNoAction(previousState, action)
      is UpdateTickets -> receiver.processUpdateTickets(previousState, action)
      is UpdateShowcase -> receiver.processUpdateShowcase(previousState, action)
      is RefreshAction -> receiver.processRefreshAction(previousState, action)
      is GotoShowcase -> receiver.processGotoShowcase(previousState, action)
      is ReloadAction -> receiver.processReloadAction(previousState, action)
      is PlayAction -> receiver.processPlayAction(previousState, action)
      is OpenSparTicket -> receiver.processOpenSparTicket(previousState, action)
      is OpenPartnerTicket -> receiver.processOpenPartnerTicket(previousState, action)
      is OpenShowcaseItem -> receiver.processOpenShowcaseItem(previousState, action)
      is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
      is RefreshShowcase -> receiver.processRefreshShowcase(previousState, action)
      is CardState -> receiver.processCardState(previousState, action)
      is BuyTicketButtonClicked -> receiver.processBuyTicketButtonClicked(previousState, action)
      is BuyTicketDialogDismissed -> receiver.processBuyTicketDialogDismissed(previousState, action)
      is BuyTicketAlertDialogConfirmButton -> receiver.processBuyTicketAlertDialogConfirmButton(previousState, action) // ktlint-disable max-line-length
      is BuyTicketAlertDialogDeclineButton -> receiver.processBuyTicketAlertDialogDeclineButton(previousState, action) // ktlint-disable max-line-length
      is ApplyTicketAlertDialogConfirmButton -> receiver.processApplyTicketAlertDialogConfirmButton(previousState, action) // ktlint-disable max-line-length
      is ApplyTicketAlertDialogDeclineButton -> receiver.processApplyTicketAlertDialogDeclineButton(previousState, action) // ktlint-disable max-line-length
      is ChipSelected -> receiver.processChipSelected(previousState, action)
      is ApplyTicketState -> receiver.processApplyTicketState(previousState, action)
      is TickedDialogDismissed -> receiver.processTickedDialogDismissed(previousState, action)
      is TicketPromoDialogButton -> receiver.processTicketPromoDialogButton(previousState, action)
      is TicketPromoDialogDoNotShowAgain -> receiver.processTicketPromoDialogDoNotShowAgain(
        previousState,
        action
      )
      is TicketDialogButton -> receiver.processTicketDialogButton(previousState, action)
      is TicketPromoDialogDoNotShowAgainState -> receiver.processTicketPromoDialogDoNotShowAgainState(previousState, action)
      // region coupon purchase
      is PurchaseCouponResultDialogButton -> receiver.processPurchaseCouponResultDialogButton(previousState, action) // ktlint-disable max-line-length
      is PurchaseCouponResultDialogDismissed -> receiver.processPurchaseCouponResultDialogDismissed(previousState, action) // ktlint-disable max-line-length
      is PurchaseCouponState -> receiver.processPurchaseCouponState(previousState, action)
      // endregion
      is DoNothing -> receiver.processDoNothing(previousState, action)
    }
  }

  class Builder {
    /**
     * Stays null until receiver is called; a second call replaces the first receiver.
     */
    private var receiverInstance: ActionReceiver? = null

    /**
     * Returns this same Builder so calls can be chained, as in Builder().receiver(r).build().
     */
    fun receiver(receiver: ActionReceiver) =
      apply { receiverInstance = receiver }

    @Suppress("ComplexCondition")
    fun build(): ActionsReducer {
      // Building without a receiver throws IllegalStateException rather than creating a reducer
      // with nothing to dispatch to. Each build call creates a new ActionsReducer around the
      // current receiver.
      return receiverInstance?.let {
        ActionsReducer(
          receiver = it
        )
      }
        ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
    }
  }
}
