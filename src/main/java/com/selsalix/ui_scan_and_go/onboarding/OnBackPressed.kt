/*
 * Singleton screen action the reducer routes to processOnBackPressed.
 */
package com.selsalix.ui_scan_and_go.onboarding

object OnBackPressed : ScreenAction()
