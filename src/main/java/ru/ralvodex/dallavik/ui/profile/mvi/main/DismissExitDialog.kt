/*
 * Singleton action that sets isExitDialogVisible back to false in state.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object DismissExitDialog : ScreenAction()
