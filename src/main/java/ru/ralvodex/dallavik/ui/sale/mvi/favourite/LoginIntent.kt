/*
 * Payload-free singleton ScreenAction; every reference is the same instance.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

object LoginIntent : ScreenAction()
