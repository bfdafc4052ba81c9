/*
 * Action subtype carrying one flag; data class equality compares that flag.
 */
package com.selsalix.ui_scan_and_go.step_one

data class DifferentShop(val isDifferent: Boolean) : Action()
