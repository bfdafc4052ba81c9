/*
 * Calls the wrapped action for its effect; the result given to the constructor is always returned.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

public class GoToShoppingCartClickedCommand(private val action: () -> Any?, private val result: Any?) : () -> Any? {
    public override fun invoke(): Any? {
        action.invoke()
        return result
    }
}
