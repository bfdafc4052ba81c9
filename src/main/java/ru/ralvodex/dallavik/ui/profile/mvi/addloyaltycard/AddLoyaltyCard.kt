/*
 * Parameterless action with one shared instance, dispatched to processAddLoyaltyCard.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

object AddLoyaltyCard : ScreenAction()
