/*
 * Singleton action that asks for the save-new-email dialog to be shown.
 */
package com.selsalix.ui_scan_and_go.step_two

object ShowSaveNewEmailDialog: Action()
