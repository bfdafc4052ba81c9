/*
 * A payload-free singleton Action, so every dispatch is the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object OpenTimeChooser : Action()
