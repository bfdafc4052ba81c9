/*
 * Maps each wallet status to a string value; Active's value is "prepared".
 */
package com.galnedex.wallet.domain

enum class WalletStatus(val value: String) {
    Undefined("undefined"),
    Active("prepared"),
    Blocked("blocked"),
    Closed("closed")
}
