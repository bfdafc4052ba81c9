/*
 * Defines the contract for the replacement-options screen: an immutable ViewState snapshot, a View
 * that exposes user input as RxJava Observables, and a Renderer with one method per part of the
 * state. User events flow out of the View, and new ViewState values come back in to be drawn
 * through the Renderer methods. Every ViewState field has a default, so ViewState() is a valid
 * starting state with an empty option list, null selection and text, and every flag false.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OrderPackage
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

interface ReplacementOptionsScreen {
    /**
     * Each change is a new copy; packageInfo, the selected type and description stay null until
     * set.
     */
    data class ViewState(
        val isValidForm: Boolean = false,
        val replacementOptionList: List<ReplacementOption> = emptyList(),
        val replacementOptionType: String? = null,
        val description: String? = null,
        val newsError: Oneshot<String>? = null,
        val error: ErrorState? = null,
        val isLoading: Boolean = false,
        val isContentVisible: Boolean = false,
        val isReplacementOptionsLoading: Boolean = false,
        val isNextProgress: Boolean = false,
        val packageInfo: OrderPackage? = null,
        val isInfoDialogVisible: Boolean = false
    )

    data class ErrorState(val errorMessage: String?)

    interface View : MviView<ViewState> {
        val onNextClicked: Observable<Unit>
        val onReplacementOptionSelected: Observable<String>
        val onDescriptionTextChanged: Observable<String>
        val onMinimalPackageSwitchClicked: Observable<Boolean>
        val onErrorRetryClick: Observable<Unit>
        val onNewsErrorShown: Observable<Unit>
        val onShowInfoDialog: Observable<Boolean>
    }

    interface Renderer {
        fun renderValidForm(isValidForm: Boolean)
        /**
         * The only render method taking two values: the selected type is passed together with the
         * list it is chosen from.
         */
        fun renderReplacementOptionList(
            replacementOptionType: String?,
            replacementOptionList: List<ReplacementOption>
        )

        fun renderDescription(description: String?)
        fun renderNewsError(newsError: Oneshot<String>?)
        fun renderError(error: ErrorState?)
        fun renderLoading(isLoading: Boolean)
        fun renderContentVisible(isContentVisible: Boolean)
        fun renderReplacementOptionsLoading(isReplacementOptionsLoading: Boolean)
        fun renderNextProgress(isNextProgress: Boolean)
        fun renderPackageInfo(packageInfo: OrderPackage?)
        fun renderInfoDialog(isInfoDialogVisible: Boolean)
    }
}
