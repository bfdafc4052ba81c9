/*
 * A data-free singleton ScreenAction, so every use shares one instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

object BackPressed : ScreenAction()
