/*
 * Wraps an LceStateGeneric of UserInfo into a UserInfoUpdatedAction unchanged; as a singleton
 * function object it holds no state and can be shared freely.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.UserInfo

internal object UserInfoUpdatedMapper : (LceStateGeneric<UserInfo, Throwable>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(lceUserInfoState: LceStateGeneric<UserInfo, Throwable>): ProductBucketScreenModelImpl.Action = ProductBucketScreenModelImpl.Action.UserInfoUpdatedAction(lceUserInfoState)
}
