/*
 * Wraps an LceStateGeneric of product bucket lists in a GetAllUserBuckets action, so the whole
 * state, errors included, passes on unchanged, typed only as Any.
 */
package app.action.mapping

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

object GetAllUserBucketsMapper : (LceStateGeneric<List<ProductBucket>, Throwable>) -> Any {
    override fun invoke(state: LceStateGeneric<List<ProductBucket>, Throwable>): Any =
        ProductScreenModelImpl.Action.GetAllUserBuckets(state)
}
