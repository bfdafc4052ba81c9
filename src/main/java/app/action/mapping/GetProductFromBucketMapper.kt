/*
 * Wraps an LceStateGeneric of bucket items in a GetProductFromBucket action, passing the state
 * through unchanged; callers receive it typed only as Any.
 */
package app.action.mapping

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import calsalio.ProductBucketItem

object GetProductFromBucketMapper : (LceStateGeneric<List<ProductBucketItem>, Throwable>) -> Any {
    override fun invoke(state: LceStateGeneric<List<ProductBucketItem>, Throwable>): Any =
        ProductScreenModelImpl.Action.GetProductFromBucket(state)
}
