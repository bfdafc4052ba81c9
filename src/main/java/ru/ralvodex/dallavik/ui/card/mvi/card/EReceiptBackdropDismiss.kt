/*
 * A singleton ScreenAction with no fields, matched by identity or type.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object EReceiptBackdropDismiss : ScreenAction()
