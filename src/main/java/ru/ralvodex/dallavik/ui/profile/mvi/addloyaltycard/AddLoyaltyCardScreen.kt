/*
 * Declares the contract for an MVI screen that adds a loyalty card. View extends MviView over
 * ViewState and exposes each user or permission event as an Rx Observable. ViewState holds
 * everything the screen shows, and Renderer draws it one field per call, with TextOnScreen
 * grouping the screen's texts.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

class AddLoyaltyCardScreen {

    data class Params(val routedFromProfile: Boolean)
    /**
     * Each field except isFirstScreenOpen has a matching Renderer method. isFirstScreenOpen
     * defaults to true when it is not passed.
     */
    data class ViewState(
        val isButtonEnabled: Boolean,
        val cardNumber: String?,
        val error: String?,
        val isLoading: Boolean,
        val isPermissionDialogVisible: SingleEvent<Boolean>?,
        val isCameraPermissionSettingsDialogVisible: Boolean,
        val textOnScreen: TextOnScreen,
        val isFirstScreenOpen: Boolean = true
    )
    data class TextOnScreen(
        val title: CharSequence,
        val description: CharSequence,
        val cardLinkButton: CharSequence,
        val cardScanButton: CharSequence,
        val loyaltyCardHint: CharSequence
    )

    interface View : MviView<ViewState> {
        fun loyaltyInit(): Observable<Unit>
        fun addLoyaltyCard(): Observable<Unit>
        fun scanLoyaltyCard(): Observable<Unit>
        fun onCameraPermissionGranted(): Observable<Unit>
        fun onCameraPermissionDenied(): Observable<Unit>
        fun onCameraPermissionDialogDismissed(): Observable<Unit>
        fun onBackPressed(): Observable<Unit>
        /**
         * Emits the card text as a String, unlike the Unit click streams above it.
         */
        fun cardUpdated(): Observable<String>
        fun cardFillFinish(): Observable<Boolean>

    }

    /**
     * Each method takes exactly one ViewState field, so a state can be drawn piece by piece.
     */
    interface Renderer {
        fun renderButtonState(isButtonEnabled: Boolean)
        fun renderIsLoading(isLoading: Boolean)
        fun renderCardNumber(cardNumber: String?)
        fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?)
        fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean)
        fun renderError(error: String?)
        fun renderTextOnScreen(textOnScreen: TextOnScreen)
    }
}
