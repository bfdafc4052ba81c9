/*
 * Payload-free Action object with no data beyond its own identity.
 */
package com.selsalix.ui_scan_and_go.step_two

object PaymentMethodChooserClicked : Action()
