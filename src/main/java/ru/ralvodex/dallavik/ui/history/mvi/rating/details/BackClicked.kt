/*
 * Parameterless singleton action that reports back navigation.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

public object BackClicked : ScreenAction()
