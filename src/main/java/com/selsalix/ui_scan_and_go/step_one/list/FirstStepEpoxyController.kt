/*
 * Builds the first-step basket list from a ProductBucketState. It adds a row for each product,
 * then a package toggle, then the package row itself, then a scan-more button, then a price
 * summary, and adds them in that order so the list shows them in that order. Taps on the toggle
 * and the button become numeric codes pushed to eventRelay, which comes from
 * BaseBucketEpoxyController. A null state still yields the toggle, the button and the summary,
 * with empty text.
 */
package com.selsalix.ui_scan_and_go.step_one.list

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.AddPackageListener
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemButtonScanMoreModel_
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewAddPackageModel_
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewFinalPriceModel_
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ScanMoreClickListener
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedAddPackageListener
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedClickListener
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.BaseBucketEpoxyController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import java.math.BigDecimal

class FirstStepEpoxyController : BaseBucketEpoxyController() {
    override fun buildModels(bucketState: ProductBucketState?) {
        // Null products lists and null entries are skipped. productIndex counts over the full
        // list, so a skipped entry leaves a gap: for products [a, null, b], the rows get positions
        // 0 and 2.
        bucketState?.products?.forEachIndexed { productIndex, productItem ->
            productItem?.let {
                // A product with this exact id gets no row. The if-else below is the only body of
                // this if.
                if (it.id != 137808L)
                    // Products sold by count get the back button. Weighted products go to the
                    // weight helper, which takes no back-button flag.
                    if (!it.isWeight) {
                        addCountProductToBucket(
                            model = it,
                            position = productIndex,
                            backButtonVisible = true,
                            isSwipeMenuVisible = false,
                            closeSwipeMenuAnimation = false,
                        )
                    } else {
                        addWeightProductToBucket(
                            model = it,
                            position = productIndex,
                            isSwipeMenuVisible = false,
                            closeSwipeMenuAnimation = false,
                        )
                    }
            }
        }
        // Fixed string ids keep the identity of these rows stable across rebuilds. With a null
        // state the price is an empty string and the switch state is null.
        ItemViewAddPackageModel_()
            .id("ID_ADD_PACKAGE")
            .price(bucketState?.packagePrice?.toString().orEmpty())
            .switchState(bucketState?.isContainPackage)
            .addPackageListener(KeyedAddPackageListener("key", object : AddPackageListener {
                // One code is sent when the switch is turned on and another when it is turned off.
                // The pair carries only Unit, with no other payload.
                override fun addPackage(addPacakge: Boolean) {
                    // Event codes for package added / package removed
                    if (addPacakge) {
                        eventRelay.accept(10022 to Unit)
                    } else {
                        eventRelay.accept(10023 to Unit)
                    }
                }
            }))
            .addTo(this)

        // The package row always gets position 1 and no back button, however many products come
        // before it.
        bucketState?.packageItem?.let {
            addCountProductToBucket(
                model = it, position = 1, backButtonVisible = false,
                isSwipeMenuVisible = false,
                closeSwipeMenuAnimation = false,
            )
        }

        ItemButtonScanMoreModel_()
            .id("ID_SCAN_MORE_VIEW")
            .addListener(KeyedClickListener("ID_SCAN_MORE_VIEW", object : ScanMoreClickListener {
                // Sends the scan-more code through the same eventRelay that the package toggle
                // uses.
                override fun onScanClick() {
                    // Event code for the "scan more" button
                    eventRelay.accept(10015 to Unit)
                }
            }))
            .addTo(this)

        // Each count and sum is shown as its toString, or as an empty string when it is missing.
        // Bonus, final-sum and coupon lines are always hidden on this step. The discount line is
        // hidden only when discountSum equals BigDecimal("0.0") under BigDecimal.equals, which
        // compares scale as well as value.
        ItemViewFinalPriceModel_()
            .id("ID_FINAL_PRICE_VIEW")
            .productCount(bucketState?.countOfProducts?.toString().orEmpty())
            .productSum(bucketState?.sumWithoutDiscount?.toString().orEmpty())
            .discount(bucketState?.discountSum?.toString().orEmpty())
            .totalPrice(bucketState?.finalSum?.toString().orEmpty())
            .visibilityBonus(false)
            .visibilityFinalSum(false)
            .visibilityDiscount(bucketState?.discountSum != BigDecimal("0.0"))
            .visibilityCoupons(false)
            .addTo(this)
    }
}
