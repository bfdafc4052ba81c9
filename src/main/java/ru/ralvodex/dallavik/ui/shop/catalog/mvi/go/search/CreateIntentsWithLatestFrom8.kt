/*
 * Ignores the Unit trigger and returns the Pair from the second argument unchanged, with its
 * element types left unchecked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import io.reactivex.functions.BiFunction

internal class CreateIntentsWithLatestFrom8 : BiFunction<Unit, Pair<*, *>, Pair<*, *>> {
  override fun apply(t1: Unit, t2: Pair<*, *>): Pair<*, *> = t2
}
