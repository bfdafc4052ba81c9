package ru.ralvodex.dallavik.data.network.models.profile

/**
 * Network model of the account.
 * */
data class AccountNM(
    val id: String?,
    val state: String?,
    val is_owner: Boolean?,
    val members: Int?,
    val invitations_sent: Int?,
    val share_check_details: Boolean?,
    val is_master_account_ready: Boolean?
)
