/*
 * Runs the wrapped action, discarding its value, then returns the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

public class AddAddressCommand(private val action: () -> Any?, private val result: Any?) : () -> Any? {
    public override fun invoke(): Any? {
        action.invoke()
        return result
    }
}
