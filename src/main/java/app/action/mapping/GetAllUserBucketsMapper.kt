package app.action.mapping

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Wraps each state into GetAllUserBuckets; usable where a Kotlin function is expected.
 */
object GetAllUserBucketsMapper : (LceStateGeneric<Unit, Throwable>) -> Any {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): Any =
        ProductScreenModelImpl.Action.GetAllUserBuckets(state)
}
