/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's result
 * unchanged. The private constructor means an instance comes only from Builder, which needs a
 * receiver set before build.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.MembersScreen.ViewState

class ActionsReducer private constructor(
    val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  override fun reduce(
      previousState: ViewState,
      action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // ScreenAction is sealed, so this when has to stay exhaustive: adding a subclass will not
    // compile until a branch is added here.
    return when (action) {
        is NoState ->
          receiver.processNoState(previousState, action)
        is UpdateMembers ->
          receiver.processUpdateMembers(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    /**
     * error throws IllegalStateException if receiver was never called.
     */
    fun build(): ActionsReducer =
        ActionsReducer(
            receiver = target ?: error("no target specified, use receiver Builder`s method to set it")
        )
  }
}
