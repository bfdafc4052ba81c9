/*
 * Per-action handlers the reducer calls; each returns the next state plus a side-effect lambda.
 */
package com.selsalix.ui_scan_and_go.payment_result.error

interface ActionReceiver {
    fun processGoToBucket(
        previousState: ErrorPayScreen.ViewState,
        action: GoToBucket
    ): Pair<ErrorPayScreen.ViewState, () -> Action?>
}
