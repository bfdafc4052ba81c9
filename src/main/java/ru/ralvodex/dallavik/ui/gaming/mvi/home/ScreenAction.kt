package ru.ralvodex.dallavik.ui.gaming.mvi.home

/**
 * Actions of the gaming screen. All actions belong to one sealed class to allow an exhaustive `when` check.
 */
sealed class ScreenAction
