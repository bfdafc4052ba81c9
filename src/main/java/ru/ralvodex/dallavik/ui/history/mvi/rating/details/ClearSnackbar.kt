/*
 * Singleton action emitted right after a snackbar has been shown.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

public object ClearSnackbar : ScreenAction()
