/*
 * Routes each action to the matching ActionReceiver method and returns that result unchanged.
 * Instances come only from Builder, which needs receiver() called before build().
 */
package go

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import go.GoPaymentResultScreen.ViewState

class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, Action> {

  /**
   * No else branch: Action is sealed, so a new subclass stops compilation until it is handled
   * here.
   */
  override fun reduce(previousState: ViewState, action: Action): Pair<ViewState, (() -> Action?)?> = when (action) {
    is FirstButtonClicked -> receiver.processFirstButtonClicked(previousState, action)
    is SecondButtonClicked -> receiver.processSecondButtonClicked(previousState, action)
  }

  class Builder internal constructor() {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver) = apply { this.target = receiver }

    /**
     * Throws IllegalStateException if receiver() was never called; if it was called more than
     * once, the last receiver wins.
     */
    fun build(): ActionsReducer = ActionsReducer(target ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it"))
  }
}
