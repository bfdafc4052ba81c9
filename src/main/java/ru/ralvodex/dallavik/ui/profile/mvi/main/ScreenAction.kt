/*
 * Sealed root of screen actions; subclasses must share this package and module.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

sealed class ScreenAction
