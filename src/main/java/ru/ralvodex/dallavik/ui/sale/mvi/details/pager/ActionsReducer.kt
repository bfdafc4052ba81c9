/*
 * Routes each screen action to its handler on an ActionReceiver. The receiver must be given to the
 * Builder before build(). Each call to reduce then picks the handler by the action's runtime type
 * and returns that handler's state and follow-up pair unchanged.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<DetailPagerScreen.ViewState, ScreenAction> {
  class Builder {
    private var actionReceiver: ActionReceiver? = null

    /**
     * Throws IllegalStateException if receiver() was not called first, so a reducer never exists
     * without a target.
     */
    fun build() = ActionsReducer(
      actionReceiver
        ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
    )

    fun receiver(receiver: ActionReceiver): Builder {
      this.actionReceiver = receiver
      return this
    }
  }

  override fun reduce(previousState: DetailPagerScreen.ViewState, action: ScreenAction)
      : Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?> {
    // This when is an expression without an else branch, so ScreenAction must be sealed. Adding a
    // new subtype fails to compile until it gets a branch here and a handler in ActionReceiver.
    return when (action) {
      is UpdateSales -> actionReceiver.processUpdateSales(previousState, action)
      is PageSwiped -> actionReceiver.processPageSwiped(previousState, action)
      is FavoriteClicked -> actionReceiver.processFavoriteClicked(previousState, action)
      is SharedClicked -> actionReceiver.processSharedClicked(previousState, action)
      is UpdateAuth -> actionReceiver.processUpdateAuth(previousState, action)
      is ClearLink -> actionReceiver.processClearLink(previousState, action)
    }
  }
}
