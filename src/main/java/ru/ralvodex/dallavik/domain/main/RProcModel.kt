/*
 * Contract for a model whose fetch methods start loads; each result later appears on the matching
 * observable stream.
 */
package ru.ralvodex.dallavik.domain.main

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.raltalix.RaltalixNewsItem

interface RProcModel {
    val raltalixNewsState: Observable<LceStateGeneric<List<RaltalixNewsItem>, Throwable>>
    val experiments: Observable<Set<String>>

    val dynamicTextState: Observable<LceStateGeneric<Unit, Throwable>>

    fun fetchRaltalixNews()

    fun getExperiments()

    fun clearExperiments()

    fun getDynamicTexts()
}
