/*
 * Declares the contract of an MVI information screen. The view exposes each user input as an Rx
 * Observable. Immutable data classes hold the screen state: ViewState nests Faq and
 * ErrorDialogState. The Renderer has one method for each part of that state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information

import information.entities.FaqUi
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface InformationScreen {

    interface View : MviView<ViewState> {
        fun onBackButton(): Observable<Unit>
        fun onRefresh(): Observable<Unit>
        fun onWriteToSupportButtonClicked(): Observable<Unit>
        fun onFaqActionClicked(): Observable<Int>
        fun onDescriptionItemToggle(): Observable<Int>
    }

    interface Renderer {
        /**
         * Both one-shot values are nullable, so a null passes no link or share data.
         */
        fun renderLinkUrl(linkUrl: SingleEvent<String>?)
        fun renderShareData(shareData: SingleEvent<CharSequence>?)
        fun renderToolbar(toolbar: CharSequence)
        fun renderIsLoading(isLoading: Boolean)

        /**
         * Takes the loading flag and error state along with the FAQ, so the FAQ can be drawn in
         * light of both; faq is nullable here although ViewState.faq is not.
         */
        fun renderFaq(faq: Faq?, isLoading: Boolean, errorState: ErrorDialogState)
        fun renderErrorState(errorState: ErrorDialogState)
    }

    data class ViewState(
        val faq: Faq,
        val linkUrl: SingleEvent<String>?,
        val shareData: SingleEvent<CharSequence>?,
        val isLoading: Boolean,
        val errorState: ErrorDialogState,
        val toolbar: CharSequence
    )

    /**
     * faqItems may be null; focusedFaqId is a one-shot id wrapped in SingleEvent.
     */
    data class Faq(
        val faqItems: List<FaqUi>?,
        val faqNotFoundDescription: CharSequence,
        val faqNotFoundButtonTitle: CharSequence,
        val focusedFaqId: SingleEvent<Int>?
    )

    data class Params(val focusedId: Int?)

    data class ErrorDialogState(
        val isVisible: Boolean,
        val title: CharSequence,
        val description: CharSequence
    )
}
