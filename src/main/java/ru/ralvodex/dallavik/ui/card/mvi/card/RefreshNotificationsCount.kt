package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * A screen action with no fields, represented by one shared object instance.
 */
object RefreshNotificationsCount : ScreenAction()
