/*
 * Holds a reusable reference to the View's onCardDeletionDialogAccepted member.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object OnCardDeletionDialogAcceptedProperty {
    val instance = SecondStepProductBucketScreen.View::onCardDeletionDialogAccepted
}
