/*
 * Routes each ScreenAction to the ActionReceiver method of the same name and returns that method's
 * state-and-follow-up pair unchanged, adding no logic of its own. It implements the library's
 * BaseActionsReducer for the sale list ViewState, so whatever drives that reducer reaches the
 * screen's handlers through reduce. Instances come only from Builder, because the constructor is
 * private, and the receiver must be set before build.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    val receiver: ActionReceiver
) : BaseActionsReducer<SaleListScreen.ViewState, ScreenAction> {

  override fun reduce(
    previousState: SaleListScreen.ViewState,
    action: ScreenAction
  ): Pair<SaleListScreen.ViewState, (() -> ScreenAction?)?> {
    val reducer = receiver
    // The when is an expression with no else branch, so it compiles only while every ScreenAction
    // subtype has a branch here; a new action breaks the build until a branch and a receiver
    // method are added.
    return when (action) {
      is OnAttached -> reducer.processOnAttached(previousState, action)
      is ShowCatalog -> reducer.processShowCatalog(previousState, action)
      is ShowCollection -> reducer.processShowCollection(previousState, action)
      is RefreshSales -> reducer.processRefreshSales(previousState, action)
      is ShowDetails -> reducer.processShowDetails(previousState, action)
      is UpdateLceState -> reducer.processUpdateLceState(previousState, action)
      is DeeplinkPush -> reducer.processDeeplinkPush(previousState, action)
      is FilterAction -> reducer.processFilterAction(previousState, action)
      is FavoriteAction -> reducer.processFavoriteAction(previousState, action)
      is UpdateIsLogged -> reducer.processUpdateIsLogged(previousState, action)
      is CategoryClick -> reducer.processCategoryClick(previousState, action)
      is CategoryChecked -> reducer.processCategoryChecked(previousState, action)
      is CategorySelected -> reducer.processCategorySelected(previousState, action)
      is CategoryDialogDismiss -> reducer.processCategoryDialogDismiss(previousState, action)
      is AnalyticsScroll -> reducer.processAnalyticsScroll(previousState, action)
      is UpdateCategory -> reducer.processUpdateCategory(previousState, action)
      is UpdateCategories -> reducer.processUpdateCategories(previousState, action)
      is UpdatePromoCategories -> reducer.processUpdatePromoCategories(previousState, action)
      is UpdatePromoCollections -> reducer.processUpdatePromoCollections(previousState, action)
      is UpdatePromoItems -> reducer.processUpdatePromoItems(previousState, action)
      is UpdatePromotionFavoriteStatus -> reducer.processUpdatePromotionFavoriteStatus(previousState, action)
      is FavouriteClicked -> reducer.processFavouriteClicked(previousState, action)
      is BackPressed -> reducer.processBackPressed(previousState, action)
    }
  }

  class Builder {
    private var receiver: ActionReceiver? = null

    /**
     * Calling this again replaces the earlier receiver; build uses the last one set.
     */
    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }

    fun build(): ActionsReducer {
      // Without a prior receiver call, build throws IllegalStateException through error() instead
      // of creating a reducer.
      val receiver = this.receiver
          ?: error("no target specified, use receiver Builder`s method to set it")

      return ActionsReducer(
          receiver = receiver
      )
    }
  }
}
