/*
 * A ScreenAction without fields, declared as an object with one instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

object GotoMore : ScreenAction()
