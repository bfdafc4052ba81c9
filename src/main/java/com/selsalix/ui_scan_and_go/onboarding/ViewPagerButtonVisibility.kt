/*
 * Action carrying whether the pager's exit button should be visible.
 */
package com.selsalix.ui_scan_and_go.onboarding

data class ViewPagerButtonVisibility(val isVisible: Boolean? = false) : ScreenAction()
