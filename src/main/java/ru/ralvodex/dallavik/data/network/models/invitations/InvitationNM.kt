/*
 * Holds one invitation: target is required, while id, status and at may be null.
 */
package ru.ralvodex.dallavik.data.network.models.invitations

data class InvitationNM(val id: String?, val status: String?, val at: String?, val target: String)
