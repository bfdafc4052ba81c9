package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import ru.ralvodex.base.domain.entities.LceStateGeneric

/** Pull to refresh of the showcase list. */
object RefreshAction : ScreenAction()

/** Retry on the full-screen error placeholder. */
object Retry : ScreenAction()

/** The buy button in the coupon dialog. */
object PurchaseTicketButtonClicked : ScreenAction()

object PurchaseTicketDialogDismissed : ScreenAction()

/** "Yes" in the purchase confirmation. */
object PurchaseTicketAlertDialogConfirmButton : ScreenAction()

/** "Cancel" in the purchase confirmation. */
object PurchaseTicketAlertDialogDeclineButton : ScreenAction()

/** Progress of a coupon purchase; the content tells whether it succeeded. */
data class PurchaseCouponState(
    val state: LceStateGeneric<Boolean, String>
) : ScreenAction()

/** The button of the purchase result dialog, for the coupon that was bought. */
data class PurchaseCouponResultDialogButton(
    val ticketId: String,
    val notifyAction: Boolean
) : ScreenAction()

object PurchaseCouponResultDialogDismissed : ScreenAction()
