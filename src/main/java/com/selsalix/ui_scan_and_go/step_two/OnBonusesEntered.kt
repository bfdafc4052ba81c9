/*
 * Action subtype that carries the TextInputState type nested in SecondStepProductBucketScreen.
 */
package com.selsalix.ui_scan_and_go.step_two

data class OnBonusesEntered(
        val bonusState: SecondStepProductBucketScreen.TextInputState
) : Action()
