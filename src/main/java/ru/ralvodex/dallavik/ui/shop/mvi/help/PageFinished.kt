/*
 * Help-screen action that carries the url whose loading finished.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

data class PageFinished(val url: String) : Action()
