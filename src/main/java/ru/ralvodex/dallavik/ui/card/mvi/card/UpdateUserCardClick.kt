/*
 * Stateless singleton ScreenAction with one shared instance, so it carries no click data.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object UpdateUserCardClick : ScreenAction()
