/*
 * Zero-argument function that invokes block, throws away that call's result, and hands back the
 * stored value instead.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessCreationAndPayResultCommand2(
    val block: kotlin.jvm.functions.Function0<*>,
    val value: kotlin.Any?
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.block.invoke(); this.value }
}
