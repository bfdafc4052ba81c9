/*
 * Sealed root of scanner loyalty actions, so a when over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

sealed class ScreenAction
