/*
 * Defines the coupon screen's contract: Params carries the coupon id passed in, ViewState holds
 * everything CouponPresenter reduces, View supplies the three click streams the presenter turns
 * into actions, and Renderer has one method per displayed piece of state.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.tickets.CouponInfoModel
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel

interface CouponScreen {

  data class Params(val id: String)
  /**
   * Only requestedCouponId, couponTitle and buttonText lack defaults, so every construction must
   * supply them; error feeds the snackbar and networkError the network error view.
   */
  data class ViewState(
    val couponModel: CouponModel? = null,
    val couponInfoModel: CouponInfoModel? = null,
    val requestedCouponId: String,
    val couponTitle: String,
    val couponImage: String? = null,
    val couponDescription: String? = null,
    val buttonText: String,
    val error: String? = null,
    val networkError: String? = null,
    val shimmerVisible: Boolean = true,
    val buttonLoader: Boolean = false
  )

  interface View : MviView<ViewState> {
    fun onCloseButtonClicked(): Observable<Unit>
    fun onNextButtonClicked(): Observable<Unit>
    fun onClearErrorSnackbar(): Observable<Unit>
  }

  interface Renderer {
    fun renderCouponTitle(couponTitle: String)
    fun renderImage(couponImage: String?)
    fun renderCouponDescription(couponDescription: String?)
    fun renderButtonText(buttonText: String)
    fun renderErrorSnackbar(error: String?)
    fun renderNetworkError(networkError: String?)
    fun renderShimmerVisible(shimmerVisible: Boolean)
    fun renderButtonVisible(buttonLoader: Boolean)
  }
}
