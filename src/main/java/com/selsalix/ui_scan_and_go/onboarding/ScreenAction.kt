/*
 * Sealed base for every action the onboarding presenter reduces.
 */
package com.selsalix.ui_scan_and_go.onboarding

sealed class ScreenAction
