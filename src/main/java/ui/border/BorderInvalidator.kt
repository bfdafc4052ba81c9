/*
 * Callback that ignores its argument, passes the stored border and resolver to the drawer's a,
 * then calls invalidate on the drawer's b.
 */
package ui.border

import com.yandex.div.core.view2.divs.widgets.DivBorderDrawer
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBorder

internal class BorderInvalidator(
    private val drawer: DivBorderDrawer,
    private val border: DivBorder,
    private val resolver: ExpressionResolver
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        drawer.a(border, resolver)
        drawer.b.invalidate()
    }
}
