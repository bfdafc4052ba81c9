/*
 * Routes each ScreenAction to the matching ActionReceiver handler and returns that handler's
 * result unchanged, which fulfils the BaseActionsReducer contract. Instances can only be made
 * through Builder, and a receiver must be set before build is called.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<CardDetailsScreen.ViewState, ScreenAction> {
  /**
   * This when expression has no else branch, so it compiles only while every ScreenAction subtype
   * has its own branch; adding a subtype without a branch fails compilation.
   */
  override fun reduce(
    previousState: CardDetailsScreen.ViewState,
    action: ScreenAction
  ): Pair<CardDetailsScreen.ViewState, (() -> ScreenAction?)?> = when (action) {
    is AttachCard -> actionReceiver.processAttachCard(previousState, action)
    is StartBlockCard -> actionReceiver.processStartBlockCard(previousState, action)
    is CardState -> actionReceiver.processCardState(previousState, action)
    is GotoSharedAccount -> actionReceiver.processGotoSharedAccount(previousState, action)
    is GotoSharedAccountMore -> actionReceiver.processGotoSharedAccountMore(previousState, action)
    is GotoGames -> actionReceiver.processGotoGames(previousState, action)
    is CardAction -> actionReceiver.processCardAction(previousState, action)
    is CardClicked -> actionReceiver.processCardClicked(previousState, action)
    is DialogButton -> actionReceiver.processDialogButton(previousState, action)
    is DialogDismissed -> actionReceiver.processDialogDismissed(previousState, action)
    is Refresh -> actionReceiver.processRefresh(previousState, action)
  }

  public class Builder internal constructor() {
    private var target: ActionReceiver? = null

    /**
     * Throws IllegalStateException through error if receiver was never called. Because the Builder
     * constructor is internal, only this module can create a Builder.
     */
    public fun build(): ActionsReducer = ActionsReducer(
      actionReceiver = target ?: error(
        "no target specified, use receiver Builder`s method to set it"
      )
    )

    public fun receiver(`receiver`: ActionReceiver): Builder {
      this.target = receiver
      return this
    }
  }

}
