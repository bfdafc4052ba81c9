/*
 * A ScreenActions case with no data, as a single shared object instance.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

object ShareClicked : ScreenActions()
