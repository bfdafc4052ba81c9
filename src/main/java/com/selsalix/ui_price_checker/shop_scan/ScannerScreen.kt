/*
 * Defines the contract for a scanner screen built on MVI. View exposes each user input as an
 * RxJava Observable, and ViewState holds everything the screen shows. Renderer splits drawing into
 * one call per aspect of that state, with arguments that match ViewState fields. The companion
 * object holds integer event codes for the inputs.
 */
package com.selsalix.ui_price_checker.shop_scan

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface ScannerScreen {

    /**
     * View extends MviView parameterised with ViewState. The String streams carry a text value
     * with the event, and the Unit streams only signal that the event happened.
     */
    interface View : MviView<ViewState> {
        //inputs
        fun qrScanned(): Observable<String>

        fun qrScanResultToCheckFirstStep(): Observable<String>

        fun productScanned(): Observable<String>

        fun foundProductShown(): Observable<Unit>

        fun errorShown(): Observable<Unit>

        fun backPressed(): Observable<Unit>

        fun goHomePressed(): Observable<Unit>

        fun goNewScreen(): Observable<Unit>

        fun goWithExistProductBucket(): Observable<Unit>

        fun goToFirstStep(): Observable<String>

        fun canceledBackDrop(): Observable<Unit>

        fun returnToMainScreen(): Observable<Unit>

        fun goToProductBucket(): Observable<Unit>

        fun returnToGeolocation(): Observable<Unit>
    }

    /**
     * Each method redraws one part of the screen from ViewState fields. Some calls take several
     * fields at once, such as a product plus its dialog button texts, so those parts must be
     * redrawn together.
     */
    interface Renderer {

        fun renderLoading(isLoading: Boolean)

        fun renderNotFoundError(notFoundError: Boolean)

        fun renderError(error: String?)

        fun renderScanningIsBlocked(scanningIsBlocked: Boolean)

        fun renderFoundProduct(foundProduct: ProductUM?, isSAG: Boolean, dialogButtonHomeText: CharSequence, dialogButtonNextText: CharSequence)

        fun renderIsScanningShopQR(isScanningShopQR: Boolean, scanDescription: CharSequence)

        fun renderProductCodeDialog(dialogTitle: CharSequence, dialogHint: CharSequence, dialogButtonText: CharSequence)

        fun renderEnterButton(enterButtonText: CharSequence)

        fun renderDifferentShop(isDifferentShop: Boolean)

        fun renderPurchaseConfirmation(isPurchaseConfirmation: Boolean)

        /**
         * isManualEnterEnabled is a nullable Boolean, so implementations must handle null as well
         * as true and false.
         */
        fun renderManualCodeEnter(isScanningShopQR: Boolean, isManualEnterEnabled: Boolean?)

        fun renderScannerStop(stopScanner: Boolean)

        fun renderPermissionDialog(
            permissionDialogTitle: CharSequence,
            permissionDialogDescription: CharSequence,
            permissionDialogButtonText: CharSequence
        )
    }

    /**
     * isPurchaseConfirmation and every CharSequence text have no default, so each new state must
     * supply them. isScanningShopQR defaults to true. Because this is a data class, copy() can
     * derive a changed state from an existing one.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val notFoundError: Boolean = false,
        val error: String? = null,
        val isScanningShopQR: Boolean = true,
        val scanningIsBlocked: Boolean = false,
        val foundProduct: ProductUM? = null,
        val shopId: Long? = null,
        val bucketId: Long? = null,
        val qrResult: String? = null,
        val isOpenProductBucketExist: Boolean = false,
        val isDifferentShop: Boolean = false,
        val isPurchaseConfirmation: Boolean,
        val isManualEnterEnabled: Boolean? = null,
        val stopScanner: Boolean = false,
        val isSAG: Boolean = false,

        val scanDescription: CharSequence,

        val enterButtonText: CharSequence,

        val dialogTitle: CharSequence,
        val dialogHint: CharSequence,
        val dialogButtonText: CharSequence,
        val dialogButtonHomeText: CharSequence,
        val dialogButtonNextText: CharSequence,

        val permissionDialogTitle: CharSequence,
        val permissionDialogDescription: CharSequence,
        val permissionDialogButtonText: CharSequence
    )

    /**
     * The codes run 0 to 12 with no repeats. Nothing checks this, so a new code must use an unused
     * value.
     */
    companion object {
        const val EVENT_QR_SCANNED = 0
        const val EVENT_PRODUCT_SCANNED = 1
        const val EVENT_FOUND_PRODUCT_SHOWN = 2
        const val EVENT_ERROR_SHOWN = 3
        const val EVENT_GO_HOME_PRESSED = 4
        const val EVENT_GO_NEW_SCREEN = 5
        const val EVENT_GO_FIRST_STEP = 6
        const val EVENT_CONTINUE_WITH_EXIST_PRODUCT_BASKET = 7
        const val EVENT_BACKDROP_CLOSED = 8
        const val EVENT_RETURN_TO_MAIN_SCREEN = 9
        const val EVENT_GO_TO_PRODUCT_BASKET = 10
        const val EVENT_RETURN_TO_GEOLOCATION = 11
        const val EVENT_BACK_PRESSED = 12
    }
}
