/*
 * Sealed root of every action the error-payment reducer can handle.
 */
package com.selsalix.ui_scan_and_go.payment_result.error

sealed class Action
