/*
 * Routes each action to the matching ActionReceiver method and returns its state and follow-up
 * pair. Instances can be created only through Builder, which requires a receiver.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

import kotlin.Pair

class ActionsReducer private constructor(
  val actionReceiver: ActionReceiver
) : BaseActionsReducer<SuccessView.ViewState, Action> {

  override fun reduce(
    previousState: SuccessView.ViewState,
    action: Action
  ): Pair<SuccessView.ViewState, (() -> Action?)?> {
    // The when over the sealed Action needs no else branch, so a new Action subclass fails to
    // compile here until it gets its own case.
    return when (action) {
      is NoAction -> actionReceiver.processNoAction(previousState, action)
      is CheckChange -> actionReceiver.processCheckChange(previousState, action)
      is CompleteRegistration -> actionReceiver.processCompleteRegistration(previousState, action)
      is UpdateRegisterState -> actionReceiver.processUpdateRegisterState(previousState, action)
    }
  }

  class Builder {
    private var receiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder = apply { this.receiver = receiver }
    fun build(): ActionsReducer {
      // build throws IllegalStateException if receiver was never called on this Builder.
      val receiver = checkNotNull(receiver) {
        "no target specified, use receiver Builder`s method to set it"
      }
      return ActionsReducer(receiver)
    }
  }
}
