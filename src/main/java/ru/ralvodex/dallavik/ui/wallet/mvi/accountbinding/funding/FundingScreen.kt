/*
 * Declares the contract of a funding screen with an amount input. Params carries the bank and
 * funding info the screen starts from. ViewState is the full state shown at once. View exposes
 * each user action as an Observable stream and receives ViewState through MviView. Renderer draws
 * that state in parts.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState

interface FundingScreen {

    data class Params(val bank: Bank, val fundingInfo: FundingInfo)

    /**
     * fundingListState may be null, and Renderer accepts that null. externalLink is a nullable
     * SingleEvent around a nullable String.
     */
    data class ViewState(
        val fundingListState: FundingListState?,
        val specifiedAmount : Int,
        val buttonState: ButtonState,
        val error : ErrorDialogState,
        val externalLink: SingleEvent<String?>?
    )

    data class FundingListState(
        val title: CharSequence,
        val description: CharSequence,
        val inputFieldTitle : CharSequence,
        val inputFieldDescription : InputFieldDescriptionType,
        val banner: Banner?,
        val inputField : InputField,
        val bannerDescription: CharSequence?,
        val inputChips : List<SumChip>?,
        val bankNameToLogo: Pair<String, String>
    )

    data class SumChip(val value: String, val currency: String)

    data class InputField(
        val value: String,
        val hint: CharSequence?,
        val isError: Boolean,
        val currency : String
    )

    /**
     * Disabled and Loading are singleton objects with no data, so only Enabled carries a title.
     */
    sealed class ButtonState {
        object Disabled : ButtonState()
        object Loading : ButtonState()
        data class Enabled(val title : CharSequence) : ButtonState()
    }

    /**
     * The text under the input field is one of two kinds: an error message held as a plain String,
     * or a hint held as a CharSequence.
     */
    sealed class InputFieldDescriptionType {
        data class Error(val error : String) : InputFieldDescriptionType()
        data class Hint(val text : CharSequence) : InputFieldDescriptionType()
    }

    interface View : MviView<ViewState> {
        fun onConfirmButton(): Observable<Unit>
        fun onBannerClicked(): Observable<Unit>
        fun onBackPressed(): Observable<Unit>
        /**
         * Emits a single String per chip, while SumChip keeps value and currency in separate
         * fields.
         */
        fun onChipSelected(): Observable<String>
        fun onErrorBackButton(): Observable<Unit>
        fun onErrorRetryButton(): Observable<Unit>
        fun onTextChanged() : Observable<String>
        fun onWriteToSupportClicked() : Observable<Unit>
    }

    /**
     * Each method draws one ViewState field. specifiedAmount has no render method here.
     */
    interface Renderer {
        fun renderFundingListState(fundingListState: FundingListState?)
        fun renderButtonState(buttonState : ButtonState)
        fun renderError(error : ErrorDialogState)
        fun renderExternalLink(externalLink: SingleEvent<String?>?)
    }
}
