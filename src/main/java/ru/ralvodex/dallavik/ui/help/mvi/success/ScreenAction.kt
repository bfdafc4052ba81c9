/*
 * Sealed root of screen actions, which lets ActionsReducer's when stay exhaustive.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success

sealed class ScreenAction
