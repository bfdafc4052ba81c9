/*
 * Dispatches each subcategory screen action to the matching ActionReceiver method and hands back
 * that method's new state and optional follow-up unchanged, keeping no state of its own. Instances
 * come only from the nested Builder, because the constructor is private. Build fails unless a
 * receiver was given first.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<SubCategoryScreen.ViewState, ScreenAction> {

  override fun reduce(previousState: SubCategoryScreen.ViewState, action: ScreenAction):Pair<SubCategoryScreen.ViewState, (() -> ScreenAction?)?> {
    // The when is the return value and has no else branch, so the compiler requires a branch for
    // every ScreenAction subtype; adding an action without a branch here stops the build.
    return when(action) {
      is OpenShoppingCart -> actionReceiver.processOpenShoppingCart(previousState, action)
      is Refresh -> actionReceiver.processRefresh(previousState, action)
      is Back -> actionReceiver.processBack(previousState, action)
      is SubCategoryListState -> actionReceiver.processSubCategoryListState(previousState, action)
      is ShoppingCartUpdated -> actionReceiver.processShoppingCartUpdated(previousState, action)
      is ShoppingCartLiveUpdated -> actionReceiver.processShoppingCartLiveUpdated(previousState, action)
      is OpenCategory -> actionReceiver.processOpenCategory(previousState, action)
      is NewsErrorClear -> actionReceiver.processNewsErrorClear(previousState, action)
      is SearchClicked -> actionReceiver.processSearchClicked(previousState, action)
      is BarcodeSearchClicked -> actionReceiver.processBarcodeSearchClicked(previousState, action)
      is DeeplinkEvent -> actionReceiver.processDeeplinkEvent(previousState, action)
      is UserAgeValidationStateChanged -> actionReceiver.processUserAgeValidationStateChanged(previousState, action)
      is CameraPermissionGranted -> actionReceiver.processCameraPermissionGranted(previousState, action)
      is CameraPermissionDenied -> actionReceiver.processCameraPermissionDenied(previousState, action)
      is CameraPermissionDialogDismissed -> actionReceiver.processCameraPermissionDialogDismissed(previousState, action)
      is AgeVerificationDialogPositiveButton -> actionReceiver.processAgeVerificationDialogPositiveButton(previousState, action)
      is AgeVerificationDialogNegativeButton -> actionReceiver.processAgeVerificationDialogNegativeButton(previousState, action)
      is SectionUnavailablePositiveButton -> actionReceiver.processSectionUnavailablePositiveButton(previousState, action)
      is AgeVerificationDialogDismissed -> actionReceiver.processAgeVerificationDialogDismissed(previousState, action)
    }
  }

  class Builder {
    private var actionReceiver: ActionReceiver? = null

    /**
     * If no receiver was set, error throws IllegalStateException instead of producing a reducer.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
          actionReceiver ?: error("no target specified, use receiver Builder`s method to set it")
      )
    }

    /**
     * Returns the same Builder to allow chaining; calling it again replaces the earlier receiver.
     */
    fun receiver(receiver: ActionReceiver): Builder {
      this.actionReceiver = receiver
      return this
    }
  }
}
