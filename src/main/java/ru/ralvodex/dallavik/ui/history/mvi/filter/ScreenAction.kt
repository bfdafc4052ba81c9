package ru.ralvodex.dallavik.ui.history.mvi.filter

/**
 * Open to the filter actions kept in history.filter.actions, so a when over ScreenAction needs an
 * else branch.
 */
abstract class ScreenAction
