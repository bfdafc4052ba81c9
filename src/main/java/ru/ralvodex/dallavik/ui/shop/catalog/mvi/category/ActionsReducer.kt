/*
 * Routes each ScreenAction of the category screen to the matching ActionReceiver handler,
 * fulfilling the library's BaseActionsReducer contract. A Builder collects the receiver and is the
 * only way to create the reducer, because the constructor is private. reduce keeps no state of its
 * own: it passes the previous state and the action straight through and returns whatever pair the
 * handler produces.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair

class ActionsReducer private constructor(
  private val target: ActionReceiver
) : BaseActionsReducer<CategoryScreen.ViewState, ScreenAction> {
  class Builder {
    /**
     * Stays null until receiver is called, and a later call replaces an earlier receiver.
     */
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    /**
     * Throws IllegalStateException when receiver was never called, so receiver must be called
     * before build.
     */
    fun build(): ActionsReducer = ActionsReducer(
      target = target ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
    )
  }

  /**
   * The when is an expression with no else branch, so ScreenAction must be sealed, and a new
   * subtype without a branch here fails to compile.
   */
  override fun reduce(
    previousState: CategoryScreen.ViewState,
    action: ScreenAction,
  ): Pair<CategoryScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
    is OpenShoppingCart -> target.processOpenShoppingCart(previousState, action)
    is OpenCategory -> target.processOpenCategory(previousState, action)
    is Refresh -> target.processRefresh(previousState, action)
    is Back -> target.processBack(previousState, action)
    is CategoryState -> target.processCategoryState(previousState, action)
    is ShoppingCartUpdated -> target.processShoppingCartUpdated(previousState, action)
    is ShoppingCartLiveUpdated -> target.processShoppingCartLiveUpdated(previousState, action)
    is NewsErrorClear -> target.processNewsErrorClear(previousState, action)
    is CategoryViewTypeChange -> target.processCategoryViewTypeChange(previousState, action)
    is SearchClicked -> target.processSearchClicked(previousState, action)
    is BarcodeSearchClicked -> target.processBarcodeSearchClicked(previousState, action)
    is AgeVerificationDialogPositiveButton -> target.processAgeVerificationDialogPositiveButton(previousState, action)
    is AgeVerificationDialogNegativeButton -> target.processAgeVerificationDialogNegativeButton(previousState, action)
    is SectionUnavailablePositiveButton -> target.processSectionUnavailablePositiveButton(previousState, action)
    is DialogsDismissed -> target.processDialogsDismissed(previousState, action)
    is UserAgeValidationStateChanged -> target.processUserAgeValidationStateChanged(previousState, action)
    is CameraPermissionGranted -> target.processCameraPermissionGranted(previousState, action)
    is CameraPermissionDenied -> target.processCameraPermissionDenied(previousState, action)
    is CameraPermissionDialogDismissed -> target.processCameraPermissionDialogDismissed(previousState, action)
  }
}
