/*
 * Forwards a decrement as event code 1005 paired with the value, and drops the second argument.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite


class DecrementEventHandler(private val controller: FavoritesController) : (Int, Int) -> Unit {
    override fun invoke(value: Int, ignored: Int) {
        val relay = controller.eventsRelay
        relay.accept(1005 to value)
    }
}
