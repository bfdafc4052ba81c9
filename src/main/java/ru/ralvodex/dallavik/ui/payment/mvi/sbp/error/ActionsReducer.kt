/*
 * Dispatches each SBP error action to the matching ActionReceiver method. Instances can only come
 * from the Builder, so a reducer always has a receiver.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

@Suppress("MemberVisibilityCanBePrivate")
class ActionsReducer private constructor(
  val receiver: ActionReceiver
) : BaseActionsReducer<SbpErrorScreen.ViewState, Action> {
  override fun reduce(previousState: SbpErrorScreen.ViewState, action: Action): Pair<SbpErrorScreen.ViewState, () -> Action?> {
    // Close is the only subclass, so this single branch covers every action.
    return when (action) {
      is Close -> receiver.processClose(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun build(): ActionsReducer {
      // checkNotNull throws IllegalStateException with this message when receiver() was not called
      // before build().
      return ActionsReducer(checkNotNull(target) { "no target specified, use receiver Builder`s method to set it" })
    }

    fun receiver(receiver: ActionReceiver): Builder = this.also { target = receiver }
  }
}
