/*
 * Describes one member: every field, including both flags, is nullable and may be null.
 */
package ru.ralvodex.dallavik.data.network.models.invitations

data class SharedAccountMemberNM(
    val id: String?,
    val card_number: String?,
    val is_main: Boolean?,
    val is_my_card: Boolean?,
    val full_name: String?,
    val phone_number: String?
)
