/*
 * Sends each action to the matching ActionReceiver method. The constructor is private, so a
 * Builder supplies the receiver.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.status

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  val actionReceiver: ActionReceiver
) : BaseActionsReducer<PaymentStatusScreen.ViewState, Action> {
  override fun reduce(
    previousState: PaymentStatusScreen.ViewState,
    action: Action
  ): Pair<PaymentStatusScreen.ViewState, (() -> Action?)?> = when(action) {
    is PaymentStatusResult ->
      actionReceiver.processPaymentStatusResult(previousState, action)
  }

  class Builder {
    private var target: ActionReceiver? = null
    fun build(): ActionsReducer {
      // build throws IllegalStateException unless receiver() was called first.
      checkNotNull(target) { """no target specified, use receiver Builder`s method to set it""" }

      return ActionsReducer(target!!)
    }

    fun receiver(receiver: ActionReceiver) = apply { target = receiver }
  }
}
