/*
 * Singleton action that pushes the add-loyalty-card route without changing state.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object AddLoyaltyCard : ScreenAction()
