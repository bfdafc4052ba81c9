/*
 * Reports an account deletion result as one of two states: Ok or Error.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

enum class DeleteAccountStatus {
    Ok,
    Error
}
