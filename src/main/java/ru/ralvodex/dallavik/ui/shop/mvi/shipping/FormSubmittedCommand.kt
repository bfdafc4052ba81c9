/*
 * Invokes the wrapped action and ignores its value, returning the preset result.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

public class FormSubmittedCommand(private val action: () -> Any?, private val result: Any?) : () -> Any? {
    public override fun invoke(): Any? {
        action.invoke()
        return result
    }
}
