/*
 * Help-screen action that carries the url whose loading started.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

data class PageStarted(val url: String) : Action()
