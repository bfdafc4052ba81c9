/*
 * Maps each incoming action to the ActionReceiver method for its type and returns that method's
 * result unchanged. The reducer is built only through Builder, which needs a receiver to be set
 * first.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val receiver: ActionReceiver) : BaseActionsReducer<SbpPaymentStatusScreen.ViewState, Action> {
  override fun reduce(previousState: SbpPaymentStatusScreen.ViewState, action: Action): Pair<SbpPaymentStatusScreen.ViewState, (() -> Action?)?> {
    // The when needs no else branch because Action is sealed, so every subclass must be listed
    // here.
    return when (action) {
      is PaymentStatusResult -> receiver.processPaymentStatusResult(previousState, action)
      is Back -> receiver.processBack(previousState, action)
      is CheckStatus -> receiver.processCheckStatus(previousState, action)
      is NewsErrorShown -> receiver.processNewsErrorShown(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = this.apply { this.target = receiver }

    /**
     * Throws IllegalStateException with the message below if receiver() was never called.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(checkNotNull(target) {
        "no target specified, use receiver Builder`s method to set it"
      })
    }
  }
}
