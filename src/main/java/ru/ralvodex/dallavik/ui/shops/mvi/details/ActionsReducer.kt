/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's
 * state/follow-up pair unchanged. Instances come only from the Builder, which needs a receiver
 * before build.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

import kotlin.Pair

class ActionsReducer private constructor(val receiver: ActionReceiver) :
    BaseActionsReducer<ShopDetailsScreen.ViewState, ScreenAction> {
    class Builder {
        private var receiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.receiver = receiver
            return this
        }

        /**
         * error throws IllegalStateException when receiver() was never called.
         */
        fun build(): ActionsReducer = ActionsReducer(
            receiver
                ?: error("no target specified, use receiver Builder`s method to set it")
        )
    }

    /**
     * This when is an expression over the sealed ScreenAction with no else branch. A new action
     * subclass therefore fails to compile here until a branch and a receiver method are added.
     */
    override fun reduce(
        previousState: ShopDetailsScreen.ViewState,
        action: ScreenAction
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
        is UpdateLceState -> receiver.processUpdateLceState(
            previousState,
            action
        )
        is UpdateShop -> receiver.processUpdateShop(
            previousState,
            action
        )
        is ShopRating -> receiver.processShopRating(
            previousState,
            action
        )
        is ShopReview -> receiver.processShopReview(
            previousState,
            action
        )
        is BackPressed -> receiver.processBackPressed(
            previousState,
            action
        )
        is CallClicked -> receiver.processCallClicked(
            previousState,
            action
        )
        is BuildRoute -> receiver.processBuildRoute(previousState, action)
    }
}
