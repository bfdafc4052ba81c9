/*
 * A payload-free ScreenAction, modelled as an object with one shared instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

object HideFillProfile : ScreenAction()
