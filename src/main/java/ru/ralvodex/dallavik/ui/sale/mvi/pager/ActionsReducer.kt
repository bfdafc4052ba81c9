/*
 * Reducer that sends each ScreenAction to the matching ActionReceiver method by its runtime type,
 * passing the previous state along and returning the receiver's state and follow-up pair
 * unchanged. Instances are only built through the nested Builder, because the constructor is
 * private. The Builder requires a receiver to be set before build is called.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

import kotlin.Pair

class ActionsReducer private constructor(
  val receiver: ActionReceiver
) : BaseActionsReducer<PagerScreen.ViewState, ScreenAction> {
  class Builder {
    private var receiver: ActionReceiver? = null

    /**
     * Calling this again replaces the earlier receiver, so only the last receiver set before build
     * is used.
     */
    fun receiver(receiver: ActionReceiver): Builder = apply {
      this.receiver = receiver
    }

    /**
     * Throws IllegalStateException with the message below if receiver was never called on this
     * builder.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
        receiver = checkNotNull(receiver) {
          "no target specified, use receiver Builder`s method to set it"
        }
      )
    }
  }

  override fun reduce(
    previousState: PagerScreen.ViewState,
    action: ScreenAction
  ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?> {
    // There is no else branch, so this when expression compiles only while its five cases cover
    // every ScreenAction subtype. A new action type therefore needs a new branch here and a new
    // ActionReceiver method.
    return when (action) {
      is SelectPage -> {
        receiver.processSelectPage(
          previousState = previousState,
          action = action
        )
      }
      is DeeplinkEvent -> {
        receiver.processDeeplinkEvent(
          previousState = previousState,
          action = action
        )
      }
      is UpdateHavePreferredSales -> {
        receiver.processUpdateHavePreferredSales(
          previousState = previousState,
          action = action
        )
      }
      is UpdateSales -> {
        receiver.processUpdateSales(
          previousState = previousState,
          action = action
        )
      }
      is FavouriteClicked -> {
        receiver.processFavouriteClicked(
          previousState = previousState,
          action = action
        )
      }
    }
  }
}
