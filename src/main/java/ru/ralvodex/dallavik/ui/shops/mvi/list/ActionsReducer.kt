/*
 * Implements the library's BaseActionsReducer for the shops list by switching on the concrete
 * ScreenAction type. It delegates to the matching ActionReceiver method and returns that method's
 * state-and-lambda pair unchanged. Instances come only from the nested Builder, which needs a
 * receiver before build().
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor (
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ShopsListScreen.ViewState, ScreenAction> {

  override fun reduce(
    previousState: ShopsListScreen.ViewState,
    action: ScreenAction
  ): Pair<ShopsListScreen.ViewState, (() -> ScreenAction?)?> {
    // The when has no else branch and relies on ScreenAction being sealed, so a new subclass fails
    // to compile until it gets a branch here.
    return when (action) {
      is UpdateLceState -> actionReceiver.processUpdateLceState(previousState, action)
      is UpdateShops -> actionReceiver.processUpdateShops(previousState, action)
      is UpdateLocation -> actionReceiver.processUpdateLocation(previousState, action)
      is ShowShopDetails -> actionReceiver.processShowShopDetails(previousState, action)
      is RefreshShopList -> actionReceiver.processRefreshShopList(previousState, action)
      is ApplyShopsFilter -> actionReceiver.processApplyShopsFilter(previousState, action)
      is SaveSelectedShop -> actionReceiver.processSaveSelectedShop(previousState, action)
    }
  }

  class Builder {

    private var actionReceiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      actionReceiver = receiver
      return this
    }

    fun build(): ActionsReducer {
      // Calling build() without receiver() first throws here rather than creating a reducer with
      // no target.
      val actionReceiverInstance = actionReceiver ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
      return ActionsReducer(actionReceiverInstance)
    }
  }
}
