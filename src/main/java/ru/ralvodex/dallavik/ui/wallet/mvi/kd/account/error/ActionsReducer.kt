/*
 * Sends each ErrorActions case to the matching ActionReceiver handler and returns that handler's
 * result unchanged. Instances can only be made through the nested Builder, because the constructor
 * is private, and the Builder must be given a receiver before build().
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair

internal class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ErrorScreen.ViewState, ErrorActions> {

  override fun reduce(
    previousState: ErrorScreen.ViewState,
    action: ErrorActions
  ): Pair<ErrorScreen.ViewState, () -> ErrorActions?> {
    // The when is an exhaustive expression over a sealed class, so adding a new action stops
    // compilation until it gets a branch here.
    return when (action) {
      is ErrorActions.Cancel -> actionReceiver.processCancel(previousState, action)
      is ErrorActions.Retry -> actionReceiver.processRetry(previousState, action)
      is ErrorActions.WriteUs -> actionReceiver.processWriteUs(previousState, action)
    }
  }

  internal class Builder {
    private var receiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }

    /**
     * Throws IllegalStateException if receiver() was never called.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
        actionReceiver = receiver
          ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
      )
    }
  }
}
