/*
 * Routes each incoming screen action to the matching ActionReceiver handler and returns that
 * handler's result unchanged, so all state logic lives in the receiver. Instances come only from
 * the nested Builder because the constructor is private.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair

class ActionsReducer private constructor(
    val actionReceiver: ActionReceiver
) : BaseActionsReducer<SaleDetailsScreen.ViewState, ScreenAction> {
  override fun reduce(
      previousState: SaleDetailsScreen.ViewState,
      action: ScreenAction
  ) : Pair<SaleDetailsScreen.ViewState, (() -> ScreenAction?)?> {
    // With no else branch this when compiles only while every ScreenAction subtype is listed, so a
    // new action needs a branch here and a handler in ActionReceiver.
    return when (action) {
      is UpdateSale -> actionReceiver.processUpdateSale(previousState, action)
      is UpdateSaleError -> actionReceiver.processUpdateSaleError(previousState, action)
      is UpdateHavePurchase -> actionReceiver.processUpdateHavePurchase(previousState, action)
      is ActionClick -> actionReceiver.processActionClick(previousState, action)
      is ProfileLoaded -> actionReceiver.processProfileLoaded(previousState, action)
      is UpdateFavourite -> actionReceiver.processUpdateFavourite(previousState, action)
      is DeeplinkEvent -> actionReceiver.processDeeplinkEvent(previousState, action)
    }
  }

  class Builder {
      var receiver: ActionReceiver? = null

      fun build() : ActionsReducer {
          // checkNotNull throws IllegalStateException when no receiver was set, so receiver(...)
          // must be called before build().
          return ActionsReducer(checkNotNull(receiver) { "no target specified, use receiver Builder`s method to set it" })
      }

    fun receiver(receiver: ActionReceiver) : Builder {
        this.receiver = receiver
        return this
    }

  }
}
