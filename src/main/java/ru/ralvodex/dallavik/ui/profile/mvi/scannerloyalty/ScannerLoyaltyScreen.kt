/*
 * Declares the scanner loyalty screen's MVI contract: an immutable ViewState snapshot, a View
 * whose observables emit attach, scan and back-press input, and a Renderer that draws each part of
 * the state through its own method. Four top-level integer ids follow the interface.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface ScannerLoyaltyScreen {

    /**
     * Building a state requires error, hintText and enterButtonText because they have no defaults;
     * the other fields start false or null.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val error: String?,
        val qrResult: String? = null,
        val scanningIsBlocked: Boolean = false,
        val stopScanner: Boolean = false,
        val isScanningShopQR: Boolean = false,
        val hintText: CharSequence,
        val enterButtonText: CharSequence
    )

    interface View : MviView<ViewState> {
        fun onAttached(): Observable<Unit>
        fun barcodeScanned(): Observable<String>
        fun backPressed(): Observable<Unit>
    }

    interface Renderer {
        fun renderLoading(isLoading: Boolean)
        fun renderScanningIsBlocked(scanningIsBlocked: Boolean)
        fun renderError(error: String?)
        fun renderScannerStop(stopScanner: Boolean)
        fun renderIsScanningShopQR(isScanningShopQR: Boolean)
        fun renderTexts(hintText: CharSequence, enterButtonText: CharSequence)
    }
}

const val EVENT_BARCODE_SCANNED = 1
const val EVENT_ERROR_SHOWN = 2
const val EVENT_BACK_PRESSED = 3
const val EVENT_ON_ATTACH = 4
