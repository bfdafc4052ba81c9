/*
 * Keeps one shared reference to the View member onBonusesEntered.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object OnBonusesEnteredProperty {
    val instance = SecondStepProductBucketScreen.View::onBonusesEntered
}
