/*
 * Singleton action that opens the Raltalix route with the configured services URL.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object GotoRaltalix : ScreenAction()
