/*
 * Sealed root of the actions; its closed set of subtypes keeps ActionsReducer's when exhaustive.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

sealed class ScreenAction
