/*
 * Wraps a nullable list of SharedAccountMemberNM, so readers must handle null as well as empty.
 */
package ru.ralvodex.dallavik.data.network.models.invitations

data class SharedAccountMembersResponseNM(val members: List<SharedAccountMemberNM>?)
