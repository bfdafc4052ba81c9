/*
 * Action subtype declared as an object, so every reference is the same instance.
 */
package com.selsalix.ui_scan_and_go.step_two

object GoToCouponScreen : Action()
