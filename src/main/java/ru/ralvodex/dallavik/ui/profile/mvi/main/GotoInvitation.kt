/*
 * Singleton action that pushes AccountSettings; GotoSharedAccount also re-dispatches it as a
 * follow-up.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object GotoInvitation : ScreenAction()
