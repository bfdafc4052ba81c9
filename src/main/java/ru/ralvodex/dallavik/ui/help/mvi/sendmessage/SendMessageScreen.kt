/*
 * Declares the contract for an MVI screen that composes and sends a help message with optional
 * attached pictures. View extends MviView over ViewState and exposes each user action as an RxJava
 * Observable, which a subscriber can fold into new ViewState snapshots. ViewState is one immutable
 * snapshot holding form input, loading and error flags, dialog visibility and every display
 * string. Renderer splits drawing into focused methods, each taking a group of ViewState fields
 * under the same names, so one section can be redrawn on its own.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import android.content.pm.PackageManager
import io.reactivex.Observable
import java.io.File
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme

interface SendMessageScreen {

    /**
     * Pairs whether the selected topic is the KdPay one with nullable user and device ids, so any
     * code reading them must handle either id being absent.
     */
    data class KDPayInfo(
        val selectedTopicIsKdPay: Boolean,
        val userId: String?,
        val deviceId: String?
    )

    /**
     * Starting inputs for the screen; the order and service ids are nullable, so the screen can be
     * opened without either.
     */
    data class Params(
        val isGuestMode: Boolean,
        val ratingTheme: SendMessageTheme,
        val additionalCommentOrderId: Int?,
        val additionalCommentServiceId: MarketPlaceService.ServiceId?
    )

    /**
     * Being a data class, copy() produces the next state and equals() lets an unchanged snapshot
     * be detected; messageThemeIndex is a plain non-null Int, so some index is always selected.
     */
    data class ViewState(
        val isCloseScreenDialogVisible: Boolean,
        val isActionPictureDialogVisible: Boolean,
        val isTakePictureDialogVisible: Boolean,
        val imageSelectedId: Int?,
        val imageSentId: Int?,
        val phone: String,
        val firstName: String,
        val secondName: String,
        val text: String?,
        val kdPayInfo: KDPayInfo,
        val messageThemeIndex: Int,
        val isContent: Boolean,
        val isLoading: Boolean,
        val error: String?,
        val enableSendButton: Boolean,
        val isCorrectEmail: Boolean,
        val errorPictureMessage: String?,
        val selectedImageList: Pair<List<ImageFile>, ChoseImage>,
        val selectedImagesUrls: List<String>,
        val hintedList: List<String>?,
        val signatureType: SendMessageTheme?,
        val title: CharSequence,
        val phoneText: CharSequence,
        val nameText: CharSequence,
        val themeText: CharSequence,
        val messageText: CharSequence,
        val dialogTitle: CharSequence,
        val dialogMessage: CharSequence,
        val dialogPositiveButton: CharSequence,
        val dialogNegativeButton: CharSequence,
        val photoCameraText: CharSequence,
        val photoGalleryText: CharSequence,
        val photoCancelText: CharSequence
    )

    interface Renderer {
        fun renderTexts(
            title: CharSequence,
            phoneText: CharSequence,
            nameText: CharSequence,
            messageText: CharSequence
        )

        // Kotlin does not force callers to handle NameNotFoundException; the annotation only
        // declares it for Java callers, so Kotlin callers must remember to catch it.
        @Throws(PackageManager.NameNotFoundException::class)
        fun renderSignatureType(signatureType: SendMessageTheme?)

        // The index is passed together with the list it points into, so both reach the view in one
        // call.
        fun renderHintedList(hintedList: List<String>?, messageThemeIndex: Int, themeText: CharSequence)

        // The Pair couples the image files, each with its own loading flag, with the choose-image
        // control's text and visibility, so both update together.
        fun renderSelectedImagesList(
            selectedImageList: Pair<List<ImageFile>, ChoseImage>
        )

        fun renderErrorPictureMessage(errorPictureMessage: String?)

        fun renderCorrectEmail(isCorrectEmail: Boolean)

        fun renderSendButton(enableSendButton: Boolean)

        fun renderIsContent(isContent: Boolean)

        fun renderIsLoading(isLoading: Boolean)

        fun renderError(error: String?)

        fun renderCloseScreenDialog(
            isCloseScreenDialogVisible: Boolean,
            dialogTitle: CharSequence,
            dialogMessage: CharSequence,
            dialogPositiveButton: CharSequence,
            dialogNegativeButton: CharSequence
        )

        // Unlike renderTakePictureDialog, this also receives imageSelectedId alongside the
        // visibility flag and labels.
        fun renderActionPictureDialog(
            isActionPictureDialogVisible: Boolean,
            imageSelectedId: Int?,
            photoCameraText: CharSequence,
            photoGalleryText: CharSequence,
            photoCancelText: CharSequence
        )

        fun renderTakePictureDialog(
            isTakePictureDialogVisible: Boolean,
            photoCameraText: CharSequence,
            photoGalleryText: CharSequence,
            photoCancelText: CharSequence
        )
    }

    interface View : MviView<ViewState> {
        fun changePhoneIntent(): Observable<String>

        fun changeFirstNameIntent(): Observable<String>

        fun changeMessageThemeIntent(): Observable<Int>

        fun changeTextIntent(): Observable<String>

        /**
         * The type does not name what the two strings are, so producer and consumer must agree on
         * their order.
         */
        fun sendMessageIntent(): Observable<Pair<String, String>>

        fun showCloseScreenDialogIntent(): Observable<Unit>

        fun dismissCloseScreenDialog(): Observable<Unit>

        fun onSuccess(): Observable<Unit>

        fun onSelectedPictureClicked(): Observable<Int>

        fun onTakePictureClicked(): Observable<Unit>

        fun dismissActionPictureDialog(): Observable<Unit>

        fun changePictureIntent(): Observable<Int>

        fun pictureErrorMessageIntent(): Observable<Unit>

        fun pictureGetIntent(): Observable<File>

        fun clearPictureIntent(): Observable<Int>

        fun takePhotoDialogDismissed(): Observable<Unit>

    }

    /**
     * isLoading is kept per file, so each attachment can show its own progress.
     */
    data class ImageFile(val file: File, val isLoading: Boolean)

    data class ChoseImage(val text: String, val isVisible: Boolean)
}
