package com.github.brarotia.actionsdispatcher.runtime

import java.io.IOException

/**
 * reduce pairs the new state with a function yielding an Action. Both the function and the
 * Action it yields may be absent (no follow-up command for this action).
 */
interface BaseActionsReducer<State, Action> {

  /**
   * Declares IOException as checked for Java callers.
   */
  @Throws(IOException::class)
  fun reduce(
    previousState: State,
    action: Action
  ): Pair<State, (() -> Action?)?>
}
