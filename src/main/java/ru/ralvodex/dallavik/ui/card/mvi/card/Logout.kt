/*
 * A screen action with no fields, declared as a singleton object so every use shares it.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object Logout : ScreenAction()
