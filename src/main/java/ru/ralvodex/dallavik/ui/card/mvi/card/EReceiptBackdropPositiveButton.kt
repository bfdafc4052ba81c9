/*
 * A singleton ScreenAction with no fields; every use shares one instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object EReceiptBackdropPositiveButton : ScreenAction()
