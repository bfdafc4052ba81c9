/*
 * Routes each ScreenAction to the matching ActionReceiver method, serving as the
 * BaseActionsReducer for the marketplace screen. It can be created only through its Builder, which
 * needs a receiver set before build.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen.ViewState

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {

                                /**
                                 * The when has no else branch, so a new ScreenAction subtype needs
                                 * both a branch here and a method in ActionReceiver before it
                                 * compiles.
                                 */
                                override fun reduce(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?>  = 
    when (action) {
                              is ScreenAction.BackPressed -> receiver.processBackPressed(previousState, action) 
                              is ScreenAction.Refresh -> receiver.processRefresh(previousState, action) 
                              is ScreenAction.ServiceSelected -> receiver.processServiceSelected(previousState, action) 
                              is ScreenAction.CatalogState -> receiver.processCatalogState(previousState, action) 
                              is ScreenAction.Services -> receiver.processServices(previousState, action) 
                              is ScreenAction.GOToServiceUnavailable -> receiver.processGOToServiceUnavailable(previousState, action) 
                      }
                

  class Builder {

    private var target: ActionReceiver? = null

    /**
     * Throws IllegalStateException through error() if receiver() was never called.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
        target ?: error("no target specified, use receiver Builder`s method to set it")
      )
    }

    fun receiver(receiver: ActionReceiver): Builder = apply {
      this.target = receiver
    }
  }
}
