/*
 * Routes each screen action to the matching ActionReceiver method and returns that method's new
 * state and optional follow-up producer unchanged. The reducer can only be created through
 * Builder, which needs a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.gallery

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val actionReceiver: ActionReceiver) :
  BaseActionsReducer<SaleGalleryScreen.ViewState, ScreenAction> {
  override fun reduce(
    previousState: SaleGalleryScreen.ViewState,
    action: ScreenAction
  ): Pair<SaleGalleryScreen.ViewState, (() -> ScreenAction?)?> {
    // The when is used as an expression with no else branch, so it must cover every ScreenAction
    // case.
    return when (action) {
      is ScreenAction.OnBackPressed -> {
        actionReceiver.processOnBackPressed(
          previousState,
          action
        )
      }
      is ScreenAction.WeeklyCatalogState -> {
        actionReceiver.processWeeklyCatalogState(
          previousState,
          action
        )
      }
    }
  }

  class Builder {
    private var target: ActionReceiver? = null
    fun receiver(receiver: ActionReceiver) = apply {
      target = receiver
    }
    /**
     * Throws IllegalStateException if receiver was never called on this Builder.
     */
    fun build() = ActionsReducer(
      target ?: error("no target specified, use receiver Builder`s method to set it")
    )
  }
}
