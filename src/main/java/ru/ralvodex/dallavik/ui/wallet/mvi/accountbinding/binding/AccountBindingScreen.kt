/*
 * Defines the contract for an MVI account-binding screen: immutable models for everything the
 * screen shows, a View that exposes user actions as RxJava Observables, and a Renderer that draws
 * parts of the state. A single ViewState gathers the bank list, search field, information, error
 * and no-banks dialogs, profile, full bank list, screen texts and a funding-loading flag, so each
 * state handed to the view is a complete snapshot. The View extends MviView typed on ViewState,
 * and the Renderer offers one method per slice for most of those fields.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState

interface AccountBindingScreen {

    /* ##################   Model  ###################### */

    data class Params(
        val phoneNumber: String
    )

    data class TextOnScreen(
        val toolbar: CharSequence,
        val description: CharSequence,
        val searchHint: CharSequence,
        val button: CharSequence
    )

    /**
     * Holds two bank lists: allBanks, and foundedBanks inside banksListState. No Renderer method
     * takes profile or allBanks, so those fields are read only from the whole snapshot.
     */
    data class ViewState(
        val banksListState: BanksListState,
        val informationDialogState: InformationDialogState,
        val bindingErrorDialogState: ErrorDialogState,
        val searchState: SearchState,
        val noBanksDialogState: NoBanksDialogState,
        val profile: Profile?,
        val allBanks: List<Bank>,
        val textOnScreen: TextOnScreen,
        val isFundingLoading: Boolean
    )

    data class NoBanksDialogState(
        val isVisible: Boolean,
        val title: CharSequence,
        val buttonTitle: CharSequence,
        val description: CharSequence
    ) {
        companion object {
            /**
             * A hidden dialog with blank texts. Because this is a data class, visible variants can
             * be built from it with copy() by changing only the needed fields.
             */
            val EMPTY = NoBanksDialogState(false, "", "", "")
        }
    }

    data class InformationDialogState(
        val isVisible: Boolean,
        val isLoading: Boolean,
        val title: CharSequence,
        val bankLogoUrl: String?,
        val bankName: String?,
        val description: CharSequence,
        val descriptionFlavor: CharSequence,
        val infoButtonTitle: CharSequence,
        val buttonTitle: CharSequence,
        val dialogType: Type,
        val instructionUrl: String
    ) {

        /**
         * Separates the two variants of the information dialog, so one state class serves both.
         */
        enum class Type {
            Binding, Confirm
        }

        companion object {
            /**
             * bankLogoUrl and bankName are the only nullable fields and are null here, so
             * rendering must cope with a dialog that names no bank. dialogType defaults to
             * Binding.
             */
            val EMPTY = InformationDialogState(
                isVisible = false,
                isLoading = false,
                title = "",
                bankLogoUrl = null,
                bankName = null,
                description = "",
                descriptionFlavor = "",
                infoButtonTitle = "",
                buttonTitle = "",
                dialogType = InformationDialogState.Type.Binding,
                instructionUrl = ""
            )
        }
    }

    data class BanksListState(
        val isLoading: Boolean,
        val foundedBanks: List<Bank>,
        val result: Result?
    ) {

        companion object {
            /**
             * Not loading, no banks and a null result, meaning neither a nothing-found message nor
             * an error message is shown.
             */
            val EMPTY = BanksListState(false, emptyList(), null)
        }

        /**
         * Sealed, so a when over Result needs just the NothingFound and Error branches. Both carry
         * a title and a description.
         */
        sealed class Result {
            abstract val title: String
            abstract val description: String

            data class NothingFound(override val title: String,
                                    override val description: String) : Result()

            data class Error(override val title: String,
                             override val description: String) : Result()
        }
    }

    /**
     * The defaults give an empty field, a hidden clear button and a null selection.
     */
    data class SearchState(
        val text: String = "",
        val isClearButtonVisible: Boolean = false,
        val selection: Int? = null
    )

    /* ##################   View  ###################### */

    interface View : MviView<ViewState> {

        /* ##################   Input  ###################### */

        fun onAttached(): Observable<Unit>

        /**
         * Emits the text together with an Int, the same pair of values that SearchState keeps as
         * text and selection.
         */
        fun onSearchInput(): Observable<Pair<String, Int>>

        fun onClearButton(): Observable<Unit>

        fun onBankSelected(): Observable<Bank>

        fun onDialogButtonClicked(): Observable<Unit>

        fun onDialogDismissed(): Observable<Unit>

        fun onAccountBindingErrorCloseButton(): Observable<Unit>

        fun onTryAgainButtonClicked(): Observable<Unit>

        fun onWriteToSupportButton(): Observable<Unit>

        fun onBackPressed(): Observable<Unit>

        fun onInstructionClicked(): Observable<String>

        fun onNoBankButtonClicked(): Observable<Unit>

        fun onNoBankDialogButton(): Observable<Unit>

        fun onNoBankDialogDismissed(): Observable<Unit>

        fun onRetryBankLoadingButton(): Observable<Unit>
    }

    /* ##################   Output  ###################### */

    interface Renderer {

        fun renderSearchState(searchState: SearchState)

        fun renderDialog(informationDialogState: InformationDialogState)

        fun renderBindingErrorDialog(bindingErrorDialogState: ErrorDialogState)

        fun renderBanksListState(banksListState: BanksListState)

        /**
         * Receives only the flag, not a dialog or list state.
         */
        fun renderFundingLoading(isFundingLoading: Boolean)

        fun renderNoBanksDialogState(noBanksDialogState: NoBanksDialogState)

        fun renderTextOnScreen(textOnScreen: TextOnScreen)
    }
}
