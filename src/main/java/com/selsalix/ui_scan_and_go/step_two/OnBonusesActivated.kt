/*
 * Action subtype that carries a single Boolean, so equality depends only on isActivated.
 */
package com.selsalix.ui_scan_and_go.step_two

data class OnBonusesActivated(
        val isActivated: Boolean
) : Action()
