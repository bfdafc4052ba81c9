/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's state
 * and follow-up pair as is. Instances come only from Builder, because the constructor is private.
 * Builder.build throws IllegalStateException unless receiver was called first.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * Этот класс реализует анализ **действий** и вызов [ActionReceiver].
 */
class ActionsReducer private constructor(
    val actionReceiver: ActionReceiver
) : BaseActionsReducer<BarcodeSearchScreen.ViewState, ScreenAction> {

  override fun reduce(
      previousState: BarcodeSearchScreen.ViewState,
      action: ScreenAction
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?> {
    // The when has no else branch yet is used as a value, so ScreenAction must be sealed. Adding a
    // subtype therefore fails compilation here until a branch and a receiver method are added.
    return when (action) {
      is ScreenAction.BackPressed -> actionReceiver.processBackPressed(previousState, action)
      is ScreenAction.OnBarcode -> actionReceiver.processOnBarcode(previousState, action)
      is ScreenAction.StartDecoder -> actionReceiver.processStartDecoder(previousState, action)
      is ScreenAction.ErrorShow -> actionReceiver.processErrorShow(previousState, action)
      is ScreenAction.BackToScreen -> actionReceiver.processBackToScreen(previousState, action)
      is ScreenAction.BarcodeSearchState -> actionReceiver.processBarcodeSearchState(previousState, action)
    }
  }

  class Builder() {
    private lateinit var target: ActionReceiver

    /**
     * Calling this again replaces the earlier target. It returns the same builder so calls can be
     * chained.
     */
    fun receiver(target: ActionReceiver): Builder = this.also { builder ->
      builder.target = target
    }

    /**
     * isInitialized on the lateinit property is what detects a missing receiver call, since
     * reading the property unset would throw.
     */
    fun build(): ActionsReducer = if (::target.isInitialized) {
      ActionsReducer(target)
    } else {
      throw IllegalStateException(
          "no target specified, use receiver Builder`s method to set it"
      )
    }
  }
}
