/*
 * Holds an order id and the SBP deep link for paying it.
 */
package utils

data class SbpPayState(val orderId: Int, val deepLink: String)
