/*
 * Runs the wrapped action only for its side effect, discarding what it returns, and yields the
 * stored result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CheckoutDefaultCommand2(
    val action: Function0<*>,
    val result: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        action.invoke()
        return result
    }
}
