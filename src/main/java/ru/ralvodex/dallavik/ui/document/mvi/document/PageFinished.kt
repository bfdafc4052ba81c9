/*
 * Action for a finished page load; its reducer only clears loading.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

data class PageFinished(val url: String): Action()
