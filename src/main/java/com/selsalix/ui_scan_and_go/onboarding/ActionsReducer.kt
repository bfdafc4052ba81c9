/*
 * Routes each onboarding ScreenAction to the matching ActionReceiver handler and returns that
 * handler's state and follow-up pair unchanged. The reducer can only be created through its
 * Builder, which needs a receiver before build.
 */
package com.selsalix.ui_scan_and_go.onboarding

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import com.selsalix.ui_scan_and_go.onboarding.ScanGoOnboardingScreen.ViewState

class ActionsReducer private constructor(
  val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, () -> ScreenAction?> {
    // Any action outside the three handled types throws NoWhenBranchMatchedException.
    return when (action) {
		is GoToScanAndGo -> receiver.processGoToScanAndGo(previousState, action)
		is OnBackPressed -> receiver.processOnBackPressed(previousState, action)
		is ViewPagerButtonVisibility -> receiver.processViewPagerButtonVisibility(previousState, action)
      else -> throw NoWhenBranchMatchedException()
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    /**
     * Throws IllegalStateException if receiver was never called; calling receiver again replaces
     * the earlier target.
     */
    fun build(): ActionsReducer = ActionsReducer(
      target ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
    )
  }
}
