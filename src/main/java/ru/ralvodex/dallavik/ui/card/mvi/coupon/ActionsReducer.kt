/*
 * Dispatches each coupon ScreenAction to the matching ActionReceiver handler and returns that
 * handler's new state and optional follow-up producer unchanged. Instances come only from Builder,
 * which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val actionReceiver: ActionReceiver) : BaseActionsReducer<CouponScreen.ViewState, ScreenAction> {
    override fun reduce(previousState: CouponScreen.ViewState, action: ScreenAction): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?> {
        // There is no else branch, so the when must cover every action subtype. A new action needs
        // a branch here and a handler in ActionReceiver.
        return when (action) {
            is UpdateCouponInfo -> actionReceiver.processUpdateCouponInfo(previousState, action)
            is UpdateCoupon -> actionReceiver.processUpdateCoupon(previousState, action)
            is NextButtonClicked -> actionReceiver.processNextButtonClicked(previousState, action)
            is CloseButtonClicked -> actionReceiver.processCloseButtonClicked(previousState, action)
            is ClearErrorSnackbar -> actionReceiver.processClearErrorSnackbar(previousState, action)
        }
    }

    class Builder {

        private var actionReceiver: ActionReceiver? = null

        fun build(): ActionsReducer {
            // Throws IllegalStateException with this message if receiver was never called.
            val actionReceiver: ActionReceiver =
                    checkNotNull(actionReceiver) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(actionReceiver)
        }

        fun receiver(receiver: ActionReceiver): Builder =
                this.apply { actionReceiver = receiver }

    }

}
