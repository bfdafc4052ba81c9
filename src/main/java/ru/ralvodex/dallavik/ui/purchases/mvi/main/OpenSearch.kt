/*
 * Singleton ScreenAction with no fields, so one shared instance is reused on every dispatch.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

object OpenSearch : ScreenAction()
