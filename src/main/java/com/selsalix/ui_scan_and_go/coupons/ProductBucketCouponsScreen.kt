/*
 * Defines the contract of a coupon screen in MVI form: one immutable ViewState, a View whose
 * methods expose user events as RxJava Observable streams, and a Renderer with a method for each
 * part of that state. View also extends MviView typed on ViewState.
 */
package com.selsalix.ui_scan_and_go.coupons

import com.selsalix.ui_scan_and_go.coupons.models.CouponUM
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface ProductBucketCouponsScreen {

    /**
     * errorTitle, errorDescription and errorButton have no defaults, so every ViewState must be
     * built with all three; every other field has a default.
     */
    data class ViewState(
        val couponList: List<CouponUM>? = emptyList(),
        val coupon: CouponUM? = null,
        val listToSendManzana: List<String> = emptyList(),
        val timeToEndTimer: Long? = null,
        val bucketId: Long? = null,
        val card: String? = null,
        val isRefresh: Boolean? = false,
        val timeToTransaction: Long? = null,
        val friendCardId: String? = null,
        val itemPosition: Int? = null,
        val internetError: Boolean? = false,
        val couponError: Boolean? = false,
        val goBackEnabled: Boolean? = true,
        val errorText: String? = null,
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButton: CharSequence
    )

    interface View : MviView<ViewState> {
        fun onCouponButtonClick(): Observable<String>
        fun onToolbarBackPressed(): Observable<Unit>
        fun refreshCouponList(): Observable<Unit>
        fun onCouponClick(): Observable<CouponUM>
        fun clearCoupon(): Observable<Unit>
        fun hideCouponError(): Observable<Unit>
    }

    /**
     * Most parameters match nullable ViewState fields, so implementations must accept null lists,
     * flags and positions.
     */
    interface Renderer {
        fun renderCouponList(couponList: List<CouponUM>?)
        fun renderCoupon(coupon: CouponUM?)
        fun renderCouponDialog(couponList: List<CouponUM>?, itemPosition: Int?)
        fun renderCouponError(couponError: Boolean?)
        fun renderErrorText(errorText: String?)
        fun renderRefreshCoupons(isRefresh: Boolean?)
        /**
         * The three error texts come with the flag here because they are non-null in ViewState.
         */
        fun renderInternetError(
            internetError: Boolean?,
            errorTitle: CharSequence,
            errorDescription: CharSequence,
            errorButton: CharSequence
        )
    }

}
