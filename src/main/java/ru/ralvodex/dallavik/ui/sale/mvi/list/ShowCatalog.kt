/*
 * Data-free action; being an object, all uses share one instance.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

object ShowCatalog : ScreenAction()
