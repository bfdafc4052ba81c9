/*
 * Discards the state value in the first argument and passes the Int from the second argument
 * through unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric

internal class CreateIntentsWithLatestFrom2 : BiFunction<LceStateGeneric<*, *>, Int, Int> {
  override fun apply(t1: LceStateGeneric<*, *>, t2: Int): Int = t2
}
