/*
 * Help-screen action that carries the url of a page change.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

data class PageChanged(val url: String) : Action()
