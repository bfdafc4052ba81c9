/*
 * Singleton action carrying nothing, handled by processGoToSecondStep.
 */
package com.selsalix.ui_scan_and_go.coupons

object GoToSecondStep : Action()
