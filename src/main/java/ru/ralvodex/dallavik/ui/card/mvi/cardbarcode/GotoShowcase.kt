/*
 * Singleton ScreenAction carrying no data; one shared instance stands for each dispatch.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

object GotoShowcase : ScreenAction()
