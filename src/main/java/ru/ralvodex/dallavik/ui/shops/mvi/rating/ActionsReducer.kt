/*
 * Adapts an ActionReceiver to the library's BaseActionsReducer for the shop rating screen. reduce
 * picks the receiver method that matches the runtime type of the action and passes its result
 * through unchanged. The only way to create an instance is the nested Builder, which must be given
 * a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so every reducer comes from Builder.build and always has a non-null
 * receiver.
 */
class ActionsReducer private constructor(
  private val receiver: ActionReceiver
): BaseActionsReducer<ShopRatingScreen.ViewState, ScreenAction> {
  override fun reduce(
    previousState: ShopRatingScreen.ViewState,
    action: ScreenAction
  ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> {
    // The when has no else branch and still compiles because ScreenAction is sealed and every
    // subtype is listed. A new subtype breaks the build until it gets a branch here. Within each
    // branch the action is smart-cast to that subtype.
    return when (action) {
      is ScreenAction.EmailInput -> receiver.processEmailInput(previousState, action)
      is ScreenAction.CommentaryInput -> receiver.processCommentaryInput(previousState, action)
      is ScreenAction.RatingSelected -> receiver.processRatingSelected(previousState, action)
      is ScreenAction.ConfirmButton -> receiver.processConfirmButton(previousState, action)
      is ScreenAction.SuccessConfirmButton -> receiver.processSuccessConfirmButton(previousState, action)
      is ScreenAction.ImageFileDelivered -> receiver.processImageFileDelivered(previousState, action)
      is ScreenAction.OnBackPressed -> receiver.processOnBackPressed(previousState, action)
      is ScreenAction.ImageSelectionDialogCancel -> receiver.processImageSelectionDialogCancel(previousState, action)
      is ScreenAction.SendMessageState -> receiver.processSendMessageState(previousState, action)
      is ScreenAction.ImageState -> receiver.processImageState(previousState, action)
      is ScreenAction.ProfileState -> receiver.processProfileState(previousState, action)
      is ScreenAction.ClearImageButtonClicked -> receiver.processClearImageButtonClicked(previousState, action)
      is ScreenAction.ValidateData -> receiver.processValidateData(previousState, action)
      is ScreenAction.CloseDialogPositive -> receiver.processCloseDialogPositive(previousState, action)
      is ScreenAction.CloseDialogNegative -> receiver.processCloseDialogNegative(previousState, action)
      is ScreenAction.CloseDialogDismiss -> receiver.processCloseDialogDismiss(previousState, action)
      is ScreenAction.PickImageButton -> receiver.processPickImageButton(previousState, action)
    }
  }

  /**
   * A builder can be reused: each build call wraps whatever receiver was last set.
   */
  class Builder {
    private var target: ActionReceiver? = null

    fun build(): ActionsReducer {
      // Copying the field into a local lets the null check narrow it. If receiver was never
      // called, build throws IllegalStateException.
      val target = target
        ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")

      return ActionsReducer(target)
    }

    /**
     * A second call replaces the earlier receiver. Returning this allows chaining, as in
     * Builder().receiver(r).build().
     */
    fun receiver(receiver: ActionReceiver): Builder {
       this.target = receiver
       return this
    }
  }
}
