/*
 * Zero-argument function that runs block only for its side effect, ignores what it returns, then
 * returns value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessPayOnlyResultCommand1(
    val block: kotlin.jvm.functions.Function0<*>,
    val value: kotlin.Any?
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.block.invoke(); this.value }
}
