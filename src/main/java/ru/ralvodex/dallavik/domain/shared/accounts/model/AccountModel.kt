/*
 * Immutable snapshot of one shared account: its state, whether the user owns it, member and
 * invitation counts, and two flags.
 */
package ru.ralvodex.dallavik.domain.shared.accounts.model

import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState

data class AccountModel(
    val id: String,
    val state: SharedAccountState,
    val isOwner: Boolean,
    val members: Int,
    val invitationsSent: Int,
    val shareCheckDetails: Boolean,
    val isSharedAccountReady: Boolean
)
