/*
 * Singleton ScreenAction with no data, which can be matched by type alone.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object OpenQuestionAction : ScreenAction()
