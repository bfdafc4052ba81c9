/*
 * Sealed root of the help-screen actions that ActionsReducer dispatches on.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

sealed class Action
