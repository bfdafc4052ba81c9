/*
 * Action subtype carrying one product id; equality compares that id.
 */
package com.selsalix.ui_scan_and_go.step_one

data class DecrementProductQuantity(val id: Long) : Action()
