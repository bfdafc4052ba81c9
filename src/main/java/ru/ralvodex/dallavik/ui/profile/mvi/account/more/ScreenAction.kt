/*
 * Sealed root of the screen's actions, which lets the reducer's when be exhaustive.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more

sealed class ScreenAction
