/*
 * Action for a page start; its URL selects navigation, intent or loading.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

data class PageStarted(val url: String): Action()
