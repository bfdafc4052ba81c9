/*
 * Action that carries the category and promotion load state, with its error already turned into
 * text.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class CategoryAndPromoState(
    val state: LceStateGeneric<CategoryAndPromoUi, String>
) : ScreenAction()
