package ru.ralvodex.dallavik.ui.routing

import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.dallavik.domain.entities.calsalio.SavedSecondStepState
import ru.ralvodex.dallavik.domain.entities.calsalio.ScanGoWebPayData

sealed class SparRoute(val route: String) : Route {

  /**
   * Data classes compare by field, so a different time makes otherwise equal routes unequal.
   */
  data class FirstStepProductBucket(
    val time: Long? = null,
    val shopId: Long? = null
  ) : SparRoute(ROUTE)

  data class SecondStepProductBucket(
    val time: Long? = null,
    val bucketId: Long? = null,
    val savedSecondStepState: SavedSecondStepState? = null
  ) : SparRoute("sag/product/product_bucket/first_step/second_step")

  /**
   * These three second-step routes share one route string, so only the class and its fields tell
   * them apart.
   */
  data class SecondStepProductBucketPaymentWas(
    val time: Long? = null,
    val bucketId: Long? = null,
    val isPaymentAttemptWas: Boolean? = null
  ) : SparRoute("sag/product/product_bucket/first_step/second_step")

  data class SecondStepProductBucketNeedClone(
    val time: Long? = null,
    val bucketId: Long? = null,
    val needClone: Boolean? = true
  ) : SparRoute("sag/product/product_bucket/first_step/second_step")

  data class CouponScreen(
    val time: Long? = null,
    val savedSecondStepState: SavedSecondStepState? = null
  ) : SparRoute("sag/product/product_bucket/first_step/second_step/coupon")

  data class ScanGoWebPay(
    val scanGoWebPayData: ScanGoWebPayData,
    val bucketId: Long?,
  ) : SparRoute("sag/product/webpay_")

  data class SAGOnboarding(
    val shopId: String? = null,
    val afterDeeplink: Boolean = false,
  ) : SparRoute("sag/onboarding")

  /**
   * The id is built into the route, so id 5 gives "story/5".
   */
  data class Story(
    val id: Int,
    val isRequired: Boolean = false,
    val deeplinkExit: String? = null ,
  ) : SparRoute("story/$id")

  companion object {
    /**
     * The second-step and coupon routes extend this with "/second_step" and "/coupon".
     */
    const val ROUTE = "sag/product/product_bucket/first_step"
  }
}
