/*
 * Models the checkout control: Empty and Undefined carry no data, while Available carries the
 * total and minimum total as text, split into Active and Inactive.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list

sealed class CheckoutState {
    object Empty : CheckoutState()
    object Undefined : CheckoutState()

    sealed class Available(open val totalPrice: String, open val minTotalPrice: String) : CheckoutState() {
        data class Active(override val totalPrice: String, override val minTotalPrice: String) : Available(totalPrice, minTotalPrice)
        data class Inactive(override val totalPrice: String, override val minTotalPrice: String) : Available(totalPrice, minTotalPrice)
    }
}
