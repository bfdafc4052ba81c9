/*
 * Singleton Action with no payload; all dispatches reuse one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object OpenDateChooser : Action()
