/*
 * Wallet flags read by filterWalletState; all default to false, so a default instance disables the
 * wallet.
 */
package utils

import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse

data class WalletResponseState(
    val state: WalletAccountResponse = WalletAccountResponse.NONE,
    val isEnoughFunds: Boolean = false,
    val isExists: Boolean = false,
    val isAccountBound: Boolean = false
)
