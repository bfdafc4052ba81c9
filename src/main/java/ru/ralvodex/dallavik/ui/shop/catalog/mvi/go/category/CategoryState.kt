/*
 * Carries a generic state over a simple category list and a String, and the reducer routes it to
 * processCategoryState.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory

public data class CategoryState(val state: LceStateGeneric<List<SimpleCategory>, String>) : ScreenAction()
