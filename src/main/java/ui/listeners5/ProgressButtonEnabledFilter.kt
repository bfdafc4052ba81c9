/*
 * An Rx predicate that lets an event through only while the button is enabled and not showing
 * progress.
 */
package ui.listeners5

import io.reactivex.functions.Predicate
import ru.ralvodex.dallavik.ui.core.common.ProgressButton

class ProgressButtonEnabledFilter(
    private val button: ProgressButton
) : Predicate<Unit> {

    override fun test(unit: Unit): Boolean {
        return button.isEnabled && !button.showProgress
    }
}
