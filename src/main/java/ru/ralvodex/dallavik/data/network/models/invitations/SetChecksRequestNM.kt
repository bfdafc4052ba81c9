/*
 * Carries one required view_cheques flag, which has no default, so every caller must set it.
 */
package ru.ralvodex.dallavik.data.network.models.invitations

data class SetChecksRequestNM(val view_cheques: Boolean)
