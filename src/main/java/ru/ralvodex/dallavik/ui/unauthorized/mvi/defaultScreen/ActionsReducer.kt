/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's result
 * as is. A reducer can only be made through Builder, and receiver must be called on the Builder
 * before build.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  private val actionReceiver: ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen.ActionReceiver
) : BaseActionsReducer<DefaultScreen.ViewState, ScreenAction> {
  override fun reduce(previousState: DefaultScreen.ViewState, action: ScreenAction):
      Pair<DefaultScreen.ViewState, (() -> ScreenAction?)?> {
    // The when has no else branch because ScreenAction is sealed, so any new subclass needs its
    // own branch and receiver method.
    return when (action) {
      is GoToNext -> actionReceiver.processGoToNext(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun build(): ActionsReducer {
      val nonNullTarget = target
      // Calling build before receiver throws IllegalStateException through error.
      if(nonNullTarget == null)  error("no target specified, use receiver Builder`s method to set it")
      return ActionsReducer(nonNullTarget)
    }

    fun receiver(receiver: ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen.ActionReceiver): Builder {
      this.target = receiver
      return this
    }
  }
}
