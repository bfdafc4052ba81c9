/*
 * Singleton action that logs a tap and then re-dispatches GotoInvitation.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object GotoSharedAccount : ScreenAction()
