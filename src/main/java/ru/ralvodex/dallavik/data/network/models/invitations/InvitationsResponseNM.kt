/*
 * Wraps a nullable list of InvitationNM, so readers must handle null as well as empty.
 */
package ru.ralvodex.dallavik.data.network.models.invitations

data class InvitationsResponseNM(val invitations: List<InvitationNM>?)
