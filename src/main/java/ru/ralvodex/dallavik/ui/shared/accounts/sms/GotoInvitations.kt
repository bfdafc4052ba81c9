/*
 * Screen action carrying the invitee string, handled by processGotoInvitations.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

data class GotoInvitations(val invitee: String) : ScreenAction()
