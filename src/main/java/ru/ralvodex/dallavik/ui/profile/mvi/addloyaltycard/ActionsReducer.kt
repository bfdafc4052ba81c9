/*
 * Routes each ScreenAction to the ActionReceiver method that matches its runtime type, and returns
 * that method's result unchanged. The reducer holds no state of its own, so every decision about
 * the next state is left to the receiver. An instance can be obtained only through Builder,
 * because the constructor is private. Builder.build throws if receiver was never called.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(val receiver: ActionReceiver) : BaseActionsReducer<AddLoyaltyCardScreen.ViewState, ScreenAction> {
  override fun reduce(
      previousState: AddLoyaltyCardScreen.ViewState,
      action: ScreenAction
      ): Pair<AddLoyaltyCardScreen.ViewState, (() -> ScreenAction?)?> {
    // The when has no else branch, so it compiles only while these branches cover every
    // ScreenAction subtype. A new action therefore needs a branch here and a matching method in
    // ActionReceiver.
    return when(action) {
      is UpdateLoyaltyCard -> receiver.processUpdateLoyaltyCard(
          previousState = previousState,
          action = action)
      is SetCardNumber -> receiver.processSetCardNumber(
          previousState = previousState,
          action = action)
      is UpdateButtonState -> receiver.processUpdateButtonState(
          previousState = previousState,
          action = action)
      is AddLoyaltyCard -> receiver.processAddLoyaltyCard(
          previousState = previousState,
          action = action)
      is ScanLoyaltyCard -> receiver.processScanLoyaltyCard(
          previousState = previousState,
          action = action)
      is UpdateLceState -> receiver.processUpdateLceState(
          previousState = previousState,
          action = action)
      is CameraPermissionGranted -> receiver.processCameraPermissionGranted(
          previousState = previousState,
          action = action)
      is CameraPermissionDenied -> receiver.processCameraPermissionDenied(
          previousState = previousState,
          action = action)
      is CameraPermissionDialogDismissed -> receiver.processCameraPermissionDialogDismissed(
          previousState = previousState,
          action = action)
      is BackPressed -> receiver.processBackPressed(
          previousState = previousState,
          action = action)
      is LoyaltyInit -> receiver.processLoyaltyInit(
          previousState = previousState,
          action = action)
    }
  }

  /**
   * Builder keeps whatever receiver was passed last. It can be reused, and each build creates a
   * new reducer around the current target.
   */
  class Builder {
    private var target: ActionReceiver? = null
    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    /**
     * Throws IllegalStateException when target is still null, so receiver must be called before
     * build.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
          receiver = target
          ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it"))
    }
  }
}
