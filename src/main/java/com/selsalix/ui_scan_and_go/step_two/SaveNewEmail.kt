/*
 * Payload-free Action object; every use refers to one shared instance.
 */
package com.selsalix.ui_scan_and_go.step_two

object SaveNewEmail : Action()
