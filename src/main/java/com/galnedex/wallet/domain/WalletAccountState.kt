/*
 * Lists the states a WalletAccountResult can carry; NONE is its default.
 */
package com.galnedex.wallet.domain

enum class WalletAccountState {
    NONE,
    PENDING,
    READY,
    BANNED
}
