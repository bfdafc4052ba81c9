/*
 * Declares one handler per onboarding screen action; each maps the previous ViewState and action
 * to the next state plus a deferred, possibly null, follow-up action.
 */
package com.selsalix.ui_scan_and_go.onboarding

import com.selsalix.ui_scan_and_go.onboarding.ScanGoOnboardingScreen.ViewState

interface ActionReceiver {
  fun processGoToScanAndGo(
    previousState: ViewState,
    action: GoToScanAndGo
  ): Pair<ViewState, () -> ScreenAction?>

  fun processOnBackPressed(
    previousState: ViewState,
    action: OnBackPressed
  ): Pair<ViewState, () -> ScreenAction?>

  fun processViewPagerButtonVisibility(
    previousState: ViewState,
    action: ViewPagerButtonVisibility
  ): Pair<ViewState, () -> ScreenAction?>
}
