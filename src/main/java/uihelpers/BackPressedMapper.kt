/*
 * Ignores each emitted value and returns the settings back-press action for case 0, or the Long
 * 300 for any other index.
 */
package uihelpers

import io.reactivex.functions.Function

class BackPressedMapper (
    private val caseIndex: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (caseIndex) {
            0 -> { ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.BackPressed }
            else -> 300L
        }
    }

}
