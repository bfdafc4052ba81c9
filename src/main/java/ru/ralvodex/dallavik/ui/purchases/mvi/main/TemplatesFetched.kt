/*
 * Action wrapping a LceStateGeneric of FuturePurshase templates with a String second type
 * argument; equality compares that state.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

data class TemplatesFetched(
    val templates: LceStateGeneric<List<FuturePurshase>, String>
) : ScreenAction()
