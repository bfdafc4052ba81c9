/*
 * Singleton action that logs a shops tap and pushes the Map route.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object GotoShops : ScreenAction()
