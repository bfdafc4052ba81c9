package ru.ralvodex.dallavik.data.storage.persistence.account

/**
 * DTO for storing the current user's account data
 */
data class AccountDB(
        val id: String = INVALID_ACCOUNT,
        val state: String = "SINGLE",
        val isOwner: Boolean = false,
        val members: Int = 0,
        val invitationsSent: Int = 0,
        val shareCheckDetails: Boolean = false,
        val is_master_account_ready: Boolean = false
)
