package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * A screen action with no payload, declared as one shared object instance.
 */
object NotificationCenterClick : ScreenAction()
