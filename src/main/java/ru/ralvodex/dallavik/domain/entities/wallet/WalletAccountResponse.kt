/*
 * Outcome states carried in WalletAccountResult.response, where NONE is the default.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class WalletAccountResponse {
    NONE,
    PENDING,
    READY,
    BANNED,
    NOT_AUTHORIZED,
    NOT_FOUND
}
