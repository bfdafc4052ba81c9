/*
 * Card details action with no payload; only its type carries meaning.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

object GotoGames : ScreenAction()
