/*
 * Declares a fetchWeeklyCatalog call that returns nothing, and a getter giving an Observable of
 * LceStateGeneric over WeeklyCatalog and Throwable.
 */
package ru.ralvodex.dallavik.domain.sale

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.WeeklyCatalog

interface WeeklyCatalogModel {
    fun fetchWeeklyCatalog()
    fun getWeeklyCatalog(): Observable<LceStateGeneric<WeeklyCatalog, Throwable>>
}
