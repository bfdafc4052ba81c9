/*
 * A no-argument function that runs the wrapped action, ignores whatever it returns and returns the
 * stored result instead.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CheckoutDefaultCommand1(
    val action: Function0<*>,
    val result: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        action.invoke()
        return result
    }
}
