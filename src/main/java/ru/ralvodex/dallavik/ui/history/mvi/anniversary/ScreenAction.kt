/*
 * Sealed base for every action the anniversary presenter reduces into state.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

sealed class ScreenAction
