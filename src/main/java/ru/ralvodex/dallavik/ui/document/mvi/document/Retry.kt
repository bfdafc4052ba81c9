/*
 * Stateless action; it reloads the document only while the device is connected.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

object Retry: Action()
