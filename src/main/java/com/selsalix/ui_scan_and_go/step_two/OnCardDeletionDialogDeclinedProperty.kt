/*
 * Keeps one shared reference to the View member onCardDeletionDialogDeclined.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object OnCardDeletionDialogDeclinedProperty {
    val instance = SecondStepProductBucketScreen.View::onCardDeletionDialogDeclined
}
