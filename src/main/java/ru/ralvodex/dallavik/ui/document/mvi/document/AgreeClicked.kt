/*
 * Carries no data, so one object instance serves every dispatch.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

object AgreeClicked : Action()
