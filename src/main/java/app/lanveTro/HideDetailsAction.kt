/*
 * Callback that calls hideDetails on the error view's b member.
 */
package app.lanveTro

import com.yandex.div.core.view2.errors.ErrorView

class HideDetailsAction(val view: ErrorView) : () -> Unit {
    override fun invoke() { view.b.hideDetails() }
}
