/*
 * A ScreenActions case that carries one URL string as its only value.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

data class PageStarted(val url: String) : ScreenActions()
