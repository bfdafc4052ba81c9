/*
 * Wraps an LceStateGeneric holding a list of BindedCard into a PaymentMethodsUpdatedAction,
 * passing the state through as is with no filtering of the list, as a function-typed singleton.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.BindedCard

internal object PaymentMethodsUpdatedMapper : (LceStateGeneric<List<BindedCard>, Throwable>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(it: LceStateGeneric<List<BindedCard>, Throwable>): ProductBucketScreenModelImpl.Action =
    ProductBucketScreenModelImpl.Action.PaymentMethodsUpdatedAction(it)
}
