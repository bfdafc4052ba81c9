/*
 * Parameterless singleton action raised when the list's banner is clicked.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

public object BannerClicked : ScreenAction()
