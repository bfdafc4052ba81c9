/*
 * Singleton action that pushes the AccountMore route without changing state.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object GotoSharedAccountMore : ScreenAction()
