/*
 * Maps every LceStateGeneric state to ProductScreenModelImpl's DoNothing action and ignores what
 * the state holds.
 */
package app.action.mapping

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

object DoNothingMapper : (LceStateGeneric<Unit, Throwable>) -> Any {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): Any = ProductScreenModelImpl.Action.DoNothing
}
