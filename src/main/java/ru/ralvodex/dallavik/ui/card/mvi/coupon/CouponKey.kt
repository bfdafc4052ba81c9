/*
 * A parcelable navigation key that carries the coupon id; each key creates a new CouponController.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
data class CouponKey(val id: String) : ScreenKey() {
    override fun createController(): Controller = CouponController()
}
