/*
 * Command whose side effect runs before it returns; the presenter passes navigation to it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

/**
 * Runs [sideEffect], then yields [result].
 */
class UnavailableProductsDeletedCommand(
    val result: Any?,
    val sideEffect: () -> Unit
) : () -> Any? {
    override fun invoke(): Any? {
        sideEffect()
        return result
    }
}
