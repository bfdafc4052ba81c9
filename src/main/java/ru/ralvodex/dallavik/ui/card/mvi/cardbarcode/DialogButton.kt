/*
 * Payload-free ScreenAction object; equality is identity because it is a singleton.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

object DialogButton : ScreenAction()
