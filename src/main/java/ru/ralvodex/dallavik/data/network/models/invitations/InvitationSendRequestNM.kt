/*
 * Card number and phone are both nullable, and send_by_sms defaults to null when not given.
 */
package ru.ralvodex.dallavik.data.network.models.invitations

data class InvitationSendRequestNM(
    val card_number: String?,
    val phone: String?,
    val send_by_sms: Boolean? = null
)
