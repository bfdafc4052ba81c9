/*
 * Stateless singleton ScreenAction; only one instance of it ever exists.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object OpenSearch : ScreenAction()
