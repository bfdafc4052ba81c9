/*
 * Parcelable screen key that holds an optional timer end value and saved second-step state, both
 * null by default, and creates a new ProductBucketCouponsController on each request.
 */
package com.selsalix.ui_scan_and_go.coupons

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.calsalio.SavedSecondStepState

@Parcelize
class ProductBucketCouponsKey(
    val timeToEndTimer: Long? = null,
    val savedSecondStepState: SavedSecondStepState? = null
) : ScreenKey() {

    override fun createController(): Controller = ProductBucketCouponsController()
}
