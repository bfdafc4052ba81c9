/*
 * Zero-argument function whose result is always value; block runs first and whatever it returns is
 * dropped.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessCreationAndPayResultCommand3(
    val block: kotlin.jvm.functions.Function0<*>,
    val value: kotlin.Any?
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.block.invoke(); this.value }
}
