/*
 * Turns a previous map ViewState and an incoming action into the next state by handing the action
 * to the matching ActionReceiver method. Because the constructor is private, a receiver can only
 * be supplied through the nested Builder, and receiver must be called before build.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<MapScreen.ViewState, ScreenAction> {
  // Dispatches each action type to its dedicated receiver method
  override fun reduce(
    previousState: MapScreen.ViewState,
    action: ScreenAction
  ): Pair<MapScreen.ViewState, (() -> ScreenAction?)?> {
    // This when is an expression with no else branch, so it compiles only while its eleven
    // branches cover every ScreenAction subtype; adding an action needs a new branch here and a
    // new method in ActionReceiver.
    return when (action) {
      is ShowShopCard -> receiver.processShowShopCard(previousState, action)
      is UpdateLocation -> receiver.processUpdateLocation(previousState, action)
      is MapPermissionAsked -> receiver.processMapPermissionAsked(previousState, action)
      is AskForMapPermission -> receiver.processAskForMapPermission(previousState, action)
      is MyLocationOnMapChanged -> receiver.processMyLocationOnMapChanged(previousState, action)
      is UpdateLceState -> receiver.processUpdateLceState(previousState, action)
      is UpdateShops -> receiver.processUpdateShops(previousState, action)
      is OpenSelectedShopDetails -> receiver.processOpenSelectedShopDetails(previousState, action)
      is HideShopCard -> receiver.processHideShopCard(previousState, action)
      is ApplyShopsFilter -> receiver.processApplyShopsFilter(previousState, action)
      is SaveSelectedShop -> receiver.processSaveSelectedShop(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      target = receiver
      return this
    }

    fun build(): ActionsReducer {
      // Throws IllegalStateException with this message when receiver was never called.
      checkNotNull(target, { "no target specified, use receiver Builder`s method to set it" })
      return ActionsReducer(target!!)
    }
  }
}
