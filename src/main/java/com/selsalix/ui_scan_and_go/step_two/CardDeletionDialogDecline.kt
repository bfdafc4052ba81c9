/*
 * Singleton action with no payload, which ActionsReducer routes to
 * processCardDeletionDialogDecline.
 */
package com.selsalix.ui_scan_and_go.step_two

object CardDeletionDialogDecline: Action()
