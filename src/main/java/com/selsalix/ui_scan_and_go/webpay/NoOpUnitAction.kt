/*
 * A no-argument function value whose invoke does nothing.
 */
package com.selsalix.ui_scan_and_go.webpay

private object NoOpUnitAction : () -> Unit {
    override fun invoke() { /*empty*/
    }
}
