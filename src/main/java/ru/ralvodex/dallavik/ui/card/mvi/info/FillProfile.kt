/*
 * A payload-free ScreenAction, declared as an object with a single instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

object FillProfile : ScreenAction()
