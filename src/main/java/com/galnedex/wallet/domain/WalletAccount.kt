package com.galnedex.wallet.domain

/**
 * Status defaults to Undefined. bankForPayment is null when no bank is default or linked.
 */
data class WalletAccount(
    val id: Int,
    val isNeedBalance: Boolean,
    val balance: String,
    val currency: String,
    val status: WalletStatus = WalletStatus.Undefined,
    val banks: List<Bank>
) {
    // The default bank if there is one, otherwise the first linked bank.
    val bankForPayment: Bank? get() = banks.firstOrNull { it.isDefault } ?: banks.firstOrNull { it.isLinked }
}
