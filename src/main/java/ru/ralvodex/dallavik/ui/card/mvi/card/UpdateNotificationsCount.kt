/*
 * ScreenAction carrying an Int count that is not checked, so any Int value passes.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class UpdateNotificationsCount(val count: Int) : ScreenAction()
