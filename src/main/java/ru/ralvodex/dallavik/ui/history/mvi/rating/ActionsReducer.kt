/*
 * Routes each ScreenAction to the matching ActionReceiver handler and returns that handler's new
 * state and optional follow-up.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen.ViewState

class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  /**
   * The when has no else branch, which compiles only because ScreenAction is sealed, so adding a
   * subclass forces a new branch here.
   */
  override fun reduce(previousState: ViewState, action: ScreenAction):
      Pair<ViewState, (() -> ScreenAction?)?> { return when (action) {
    is RefreshClicked -> actionReceiver.processRefreshClicked(previousState, action)
    is BackClicked -> actionReceiver.processBackClicked(previousState, action)
    is ItemClicked -> actionReceiver.processItemClicked(previousState, action)
    is UpdateList -> actionReceiver.processUpdateList(previousState, action)
    is UpdateDataState -> actionReceiver.processUpdateDataState(previousState, action)
  }
  }
  /**
   * The receiver method must be called before build, or build throws IllegalStateException.
   */
  public class Builder() {
    private var target: ActionReceiver? = null

    public fun build(): ActionsReducer {
      // Copying the mutable field into a local val lets the null check smart-cast it to non-null.
      val target = target
      if (target == null) {
        throw IllegalStateException(
          "no target specified, use receiver Builder`s method to set it".toString()
        )
      }
      return ActionsReducer(target)
    }

    public fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }
  }
}
