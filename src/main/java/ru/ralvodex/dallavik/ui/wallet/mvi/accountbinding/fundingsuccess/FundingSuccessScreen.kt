/*
 * Declares the contract for a funding-success screen: Params carries an instruction URL in,
 * ViewState holds four texts, View adds three click streams to MviView rendering of that state,
 * and Renderer has one method per ViewState field.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface FundingSuccessScreen {

    data class Params(
        val instructionUrl: String
    )

    data class ViewState(
        val title: CharSequence,
        val description: CharSequence,
        val bankLinkButtonTitle: CharSequence,
        val confirmButtonTitle: CharSequence
    )

    interface View : MviView<ViewState> {
        fun onBackPressed(): Observable<Unit>

        fun onConfirmButton(): Observable<Unit>

        fun onInstructionButton(): Observable<Unit>
    }

    interface Renderer {
        fun renderTitle(title: CharSequence)
        fun renderDescription(description: CharSequence)
        fun renderBankLinkButtonTitle(bankLinkButtonTitle: CharSequence)
        fun renderConfirmButtonTitle(confirmButtonTitle: CharSequence)
    }
}
