/*
 * Sealed root of screen actions, keeping the reducer's when exhaustive.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp

sealed class ScreenAction
