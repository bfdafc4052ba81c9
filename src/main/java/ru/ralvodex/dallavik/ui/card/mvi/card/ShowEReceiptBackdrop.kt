/*
 * Another singleton action without fields, so one shared instance stands for every dispatch.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

object ShowEReceiptBackdrop : ScreenAction()
