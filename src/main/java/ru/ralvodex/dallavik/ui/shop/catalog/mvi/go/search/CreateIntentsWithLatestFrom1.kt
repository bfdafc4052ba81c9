/*
 * Combines an Int and a String into one Pair, keeping them in argument order.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import io.reactivex.functions.BiFunction

internal class CreateIntentsWithLatestFrom1 : BiFunction<Int, String, Pair<Int, String>> {
  override fun apply(t1: Int, t2: String): Pair<Int, String> = Pair(t1, t2)
}
