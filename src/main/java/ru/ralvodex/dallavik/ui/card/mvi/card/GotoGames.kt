/*
 * A screen action with no payload; as an object, every use shares one instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object GotoGames : ScreenAction()
