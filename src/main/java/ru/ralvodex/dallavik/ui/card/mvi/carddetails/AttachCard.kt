/*
 * Stateless action that ActionsReducer routes to processAttachCard on ActionReceiver.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

object AttachCard : ScreenAction()
