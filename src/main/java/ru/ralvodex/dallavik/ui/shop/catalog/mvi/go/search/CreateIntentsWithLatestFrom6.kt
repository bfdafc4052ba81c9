/*
 * Ignores the Unit trigger and returns the String from the second argument as it is.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import io.reactivex.functions.BiFunction

internal class CreateIntentsWithLatestFrom6 : BiFunction<Unit, String, String> {
  override fun apply(t1: Unit, t2: String): String = t2
}
