/*
 * Declares the contract that does the actual work for the shop rating screen: one method for each
 * ScreenAction subtype, each taking the previous ViewState and returning the next one.
 * ActionsReducer holds one implementation and routes every incoming action to the matching method.
 * The second element of each returned Pair is an optional function that, when present, may yield a
 * further ScreenAction or null. Adding a new action means adding a method here and a branch in
 * ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating

/**
 * Implementations get the action already narrowed to its subtype, so they can read its fields
 * without casting. They return a state and do not change the one passed in.
 */
interface ActionReceiver {
  /**
   * Returning a null function means the action leads to no follow-up action; a non-null function
   * may still return null.
   */
  fun processEmailInput(
      previousState: ShopRatingScreen.ViewState,
      action: ScreenAction.EmailInput
  ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processCommentaryInput(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.CommentaryInput
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processRatingSelected(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.RatingSelected
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processConfirmButton(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ConfirmButton
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processSuccessConfirmButton(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.SuccessConfirmButton
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * The action carries a java.io.File, the only file-typed payload among the actions.
     */
    fun processImageFileDelivered(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ImageFileDelivered
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processOnBackPressed(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.OnBackPressed
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processImageSelectionDialogCancel(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ImageSelectionDialogCancel
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * The action wraps an LceStateGeneric whose content type is Unit and whose error type is
     * String.
     */
    fun processSendMessageState(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.SendMessageState
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processImageState(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ImageState
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * The profile inside the action may be null, so implementations must handle that case.
     */
    fun processProfileState(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ProfileState
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processClearImageButtonClicked(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ClearImageButtonClicked
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processValidateData(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ValidateData
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processCloseDialogPositive(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.CloseDialogPositive
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processCloseDialogNegative(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.CloseDialogNegative
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    fun processCloseDialogDismiss(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.CloseDialogDismiss
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * This method, like ValidateData and the three close-dialog methods, gets a data-less object
     * action, so only the previous state can shape the result.
     */
    fun processPickImageButton(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.PickImageButton
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?>
}
