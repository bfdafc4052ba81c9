/*
 * Wraps the load state of an uploaded picture's URL, which is reduced into selectedImagesUrls.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class FeedbackFileUrl(val state: LceStateGeneric<String, Throwable>): ScreenAction()
