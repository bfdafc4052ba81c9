/*
 * Routes each ScreenAction to the matching ActionReceiver handler and returns that handler's pair
 * unchanged, keeping no state of its own. Instances come only from Builder, which must be given a
 * receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val receiver: ActionReceiver) : BaseActionsReducer<FavouriteSalesScreen.ViewState, ScreenAction> {

    override fun reduce(
            previousState: FavouriteSalesScreen.ViewState,
            action: ScreenAction
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        // This when is used as an expression without an else branch, so the compiler requires
        // every ScreenAction subtype to be covered. A new action type will not compile until it
        // has a branch and a receiver method.
        return when (action) {
            is OnAttached -> receiver.processOnAttached(previousState, action)
            is ShowFavouritesIntent -> receiver.processShowFavouritesIntent(previousState, action)
            is UpdatePromotionFavoriteStatus -> receiver.processUpdatePromotionFavoriteStatus(previousState, action)
            is UpdateIsLoggedIn -> receiver.processUpdateIsLoggedIn(previousState, action)
            is ShowDetails -> receiver.processShowDetails(previousState, action)
            is FavouriteAction -> receiver.processFavouriteAction(previousState, action)
            is BackClicked -> receiver.processBackClicked(previousState, action)
            is Refresh -> receiver.processRefresh(previousState, action)
            is ClearRefresh -> receiver.processClearRefresh(previousState, action)
            is LoginIntent -> receiver.processLoginIntent(previousState, action)
            is AnalyticsScroll -> receiver.processAnalyticsScroll(previousState, action)
        }
    }

    class Builder {
        private var receiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.receiver = receiver
            return this
        }

        /**
         * Throws IllegalStateException with this message if receiver was never set; calling
         * receiver again replaces the earlier value.
         */
        fun build(): ActionsReducer =
                ActionsReducer(checkNotNull(receiver) { "no target specified, use receiver Builder`s method to set it" })
    }
}
