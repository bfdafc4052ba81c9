/*
 * Routes every ScreenAction to the matching ActionReceiver method and returns that method's state
 * and follow-up pair unchanged. Instances come only from Builder, which must be given a receiver
 * before build is called.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

import kotlin.Pair

/**
 * Private, so Builder is the only way to create a reducer.
 */
class ActionsReducer private constructor(
    private val receiver: ActionReceiver
) : BaseActionsReducer<SetsScreen.ViewState, ScreenAction> {

    class Builder {
        /**
         * Stays null until receiver() is called, and a later call replaces the earlier receiver.
         */
        private var receiver: ActionReceiver? = null

        /**
         * Returns this Builder so calls can be chained before build().
         */
        fun receiver(receiver: ActionReceiver) = this.also {
            this.receiver = receiver
        }

        /**
         * Throws IllegalStateException through error() when no receiver was set.
         */
        fun build(): ActionsReducer {
            return ActionsReducer(
                receiver ?: error("no target specified, use receiver Builder`s method to set it")
            )
        }
    }

    override fun reduce(
        previousState: SetsScreen.ViewState,
        action: ScreenAction
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // Exhaustive because ScreenAction is sealed, so no else branch is needed. For example,
        // OpenDetails(5) goes to processOpenDetails(previousState, OpenDetails(5)).
        return when (action) {
            is OnAttached -> receiver.processOnAttached(previousState, action)
            is OpenDetails -> receiver.processOpenDetails(previousState, action)
            is Favourite -> receiver.processFavourite(previousState, action)
            is UpdateSet -> receiver.processUpdateSet(previousState, action)
            is UpdateCollection -> receiver.processUpdateCollection(previousState, action)
            is UpdatePromoItems -> receiver.processUpdatePromoItems(previousState, action)
            is OnLoggedIn -> receiver.processOnLoggedIn(previousState, action)
            is PublishSales -> receiver.processPublishSales(previousState, action)
            is UpdateLce -> receiver.processUpdateLce(previousState, action)
            is RefreshAction -> receiver.processRefreshAction(previousState, action)
            is ClearFav -> receiver.processClearFav(previousState, action)
            is AnalyticsScroll -> receiver.processAnalyticsScroll(previousState, action)
            is BackClicked -> receiver.processBackClicked(previousState, action)
        }
    }
}
