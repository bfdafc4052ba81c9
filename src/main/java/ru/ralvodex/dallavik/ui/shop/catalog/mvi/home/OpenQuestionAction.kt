/*
 * A singleton screen action without fields, referenced directly rather than instantiated.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object OpenQuestionAction : ScreenAction()
