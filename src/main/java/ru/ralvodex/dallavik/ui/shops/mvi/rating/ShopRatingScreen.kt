/*
 * Declares the contracts for a screen that rates a shop, and holds no logic of its own. Params
 * carries the shop's id, its name and an optional starting rating. ViewState holds the whole
 * screen as one immutable value, including every label as a CharSequence. View publishes each user
 * action as an Observable stream and is typed to ViewState through MviView. Renderer splits a
 * ViewState into separate calls, each taking the fields of one part of the screen.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating

import io.reactivex.Observable
import java.io.File
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

interface ShopRatingScreen {
    /**
     * The rating is nullable, so the screen can open with no rating chosen.
     */
    data class Params(val shopId: String, val shopName: String, val rating: Int?)

    /**
     * Pairs the typed address with its error flag so both reach renderEmailState in one call.
     */
    data class EmailState(val email: String, val isError: Boolean)

    /**
     * Labels sit beside the flags, so changing a text means producing a new ViewState; comment is
     * the only field that no Renderer method takes.
     */
    data class ViewState(
        val emailState: EmailState,
        val comment: String,
        val rating: Int?,
        val image: File?,
        val isProgress: Boolean,
        val error: Oneshot<String>?,
        val isSuccessWindowVisible: Boolean,
        val isImageSelectionDialogVisible: Boolean,
        val isClearImageButtonVisible: Boolean,
        val isConfirmButtonActive: Boolean,
        val isCloseButtonDialogVisible: Boolean,
        val toolbarTitle: CharSequence,
        val ratingEmail: CharSequence,
        val ratingPhoto: CharSequence,
        val ratingText: CharSequence,
        val buttonSend: CharSequence,
        val photoDialogNew: CharSequence,
        val photoDialogGallery: CharSequence,
        val photoDialogCancel: CharSequence,
        val exitDialogMessage: CharSequence,
        val exitDialogCancel: CharSequence,
        val exitDialogExit: CharSequence,
        val sentTitle: CharSequence,
        val sentDescription: CharSequence,
        val buttonClose: CharSequence
    )

    /**
     * Streams of Unit report only that an action happened; onRatingChanged emits a non-null Int
     * even though ViewState.rating may be null.
     */
    interface View: MviView<ViewState> {
        fun onImageDelivered(): Observable<File>
        fun onEmailInput(): Observable<String>
        fun onRatingChanged(): Observable<Int>
        fun onCommentaryInput(): Observable<String>
        fun onConfirmButtonClicked(): Observable<Unit>
        fun onPickImageButton(): Observable<Unit>
        fun onImageSelectionDialogCancell(): Observable<Unit>
        fun onSuccessWindowButtonClicked(): Observable<Unit>
        fun onClearImageButtonClicked(): Observable<Unit>
        fun onCloseDialogPositiveButton(): Observable<Unit>
        fun onCloseDialogNegativeButton(): Observable<Unit>
        fun onCloseDialogDismissed(): Observable<Unit>
        fun onBackPressed(): Observable<Unit>
    }

    /**
     * Dialog and image methods receive their own labels along with the flag, and renderTexts takes
     * exactly the labels that no other method receives.
     */
    interface Renderer {

        fun renderRating(rating: Int?)

        fun renderEmailState(emailState: EmailState)

        fun renderImage(image: File?, ratingPhoto: CharSequence)

        fun renderTakePictureDialog(isImageSelectionDialogVisible: Boolean,
                                    photoDialogNew: CharSequence,
                                    photoDialogGallery: CharSequence,
                                    photoDialogCancel: CharSequence)

        fun renderSuccessWindowVisible(isSuccessWindowVisible: Boolean)

        fun renderClearImageButtonVisible(isClearImageButtonVisible: Boolean)

        fun renderConfirmButtonActive(isConfirmButtonActive: Boolean)

        fun renderProgress(isProgress: Boolean)

        fun renderError(error: Oneshot<String>?)

        fun renderCloseButtonDialog(isCloseButtonDialogVisible: Boolean,
                                    exitDialogMessage: CharSequence,
                                    exitDialogCancel: CharSequence,
                                    exitDialogExit: CharSequence)

        fun renderTexts(toolbarTitle: CharSequence,
                        ratingEmail: CharSequence,
                        ratingText: CharSequence,
                        buttonSend: CharSequence,
                        sentTitle: CharSequence,
                        sentDescription: CharSequence,
                        buttonClose: CharSequence)
    }
}
