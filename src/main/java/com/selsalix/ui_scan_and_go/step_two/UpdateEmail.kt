/*
 * Action that carries a new email state, which may be null.
 */
package com.selsalix.ui_scan_and_go.step_two

data class UpdateEmail(val emailState: SecondStepProductBucketScreen.EmailState?) : Action()
