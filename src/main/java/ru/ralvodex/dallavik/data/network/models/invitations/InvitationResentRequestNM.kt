/*
 * Wraps a single required id string, with no other fields.
 */
package ru.ralvodex.dallavik.data.network.models.invitations

data class InvitationResentRequestNM(val id: String)
