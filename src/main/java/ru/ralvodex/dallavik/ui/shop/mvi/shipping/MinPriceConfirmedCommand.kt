/*
 * Runs the wrapped action, then returns the result fixed at construction.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

public class MinPriceConfirmedCommand(private val action: () -> Any?, private val result: Any?) : () -> Any? {
    public override fun invoke(): Any? {
        action.invoke()
        return result
    }
}
