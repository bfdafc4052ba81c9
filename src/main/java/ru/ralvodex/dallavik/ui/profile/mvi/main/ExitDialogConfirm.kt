/*
 * Singleton action whose command runs logout, wallet logout and experiment clearing.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object ExitDialogConfirm : ScreenAction()
