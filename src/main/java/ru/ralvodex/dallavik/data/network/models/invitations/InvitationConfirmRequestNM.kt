/*
 * Pairs a required invitation_id with an sms_code that may be null.
 */
package ru.ralvodex.dallavik.data.network.models.invitations

data class InvitationConfirmRequestNM(val invitation_id: String, val sms_code: String?)
