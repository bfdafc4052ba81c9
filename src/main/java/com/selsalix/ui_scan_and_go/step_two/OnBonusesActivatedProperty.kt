/*
 * Holds a single reusable reference to the View's onBonusesActivated member.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object OnBonusesActivatedProperty {
    val instance = SecondStepProductBucketScreen.View::onBonusesActivated
}
