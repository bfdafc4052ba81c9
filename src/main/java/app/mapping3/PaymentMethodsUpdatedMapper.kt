package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * The state is passed through as is; nothing is unwrapped here.
 */
object PaymentMethodsUpdatedMapper : (LceStateGeneric<*>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(it: LceStateGeneric<*>): ProductBucketScreenModelImpl.Action =
    ProductBucketScreenModelImpl.Action.PaymentMethodsUpdatedAction(it)
}
