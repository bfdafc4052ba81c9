/*
 * Action that names a product only by its Long id and carries no amount.
 */
package com.selsalix.ui_scan_and_go.step_one

data class IncrementProductQuantity(val id: Long) : Action()
