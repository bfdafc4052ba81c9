/*
 * Singleton action that logs a games tap and pushes the Games route.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object GotoGames : ScreenAction()
