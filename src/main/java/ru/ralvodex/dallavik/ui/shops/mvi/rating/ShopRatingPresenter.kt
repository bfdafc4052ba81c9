/*
 * Runs the shop review screen in MVI style: the user sets a rating, comment, email and optional
 * photo, sends them as feedback and then either sees a success window or an error. createIntents
 * turns model streams and view events into ScreenAction values, and reduceViewState hands each one
 * to actionsReducer, which has this presenter as its ActionReceiver, so the matching process
 * method here returns the next ViewState plus an optional command. Commands are lambdas run after
 * the reduction; some yield a follow-up action such as ValidateData, which recomputes whether the
 * send button is enabled from the rating and email. Sending goes through SendMessageModel, whose
 * result returns as SendMessageState, and every exit goes through router.pop.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating

import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.correctEmail
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.profile.PictureState
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.SendMessageModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.ReviewSendResult
import ru.ralvodex.dallavik.lib.analytics.ReviewTypeValue
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.shops.mvi.R
import javax.inject.Inject
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

/**
 * Экран отзыва
 */
class ShopRatingPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val params: ShopRatingScreen.Params,
    private val profileModel: ProfileModel,
    private val sendMessageModel: SendMessageModel,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<Route, RouteContext>,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<ShopRatingScreen.View, ShopRatingScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * An empty email starts without the error flag, and a missing params.rating becomes 0, which
     * validation and back handling treat as no rating. Every label is read from
     * dynamicResourceReader once, when the state is built.
     */
    override fun createInitialState(): ShopRatingScreen.ViewState =
        ShopRatingScreen.ViewState(
            emailState = ShopRatingScreen.EmailState(
                email = "",
                isError = false
            ),
            comment = "",
            rating = params.rating ?: 0,
            image = null,
            isConfirmButtonActive = false,
            isProgress = false,
            isClearImageButtonVisible = false,
            isImageSelectionDialogVisible = false,
            isSuccessWindowVisible = false,
            isCloseButtonDialogVisible = false,
            error = null,
            toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_RATING_TITLE),
            ratingEmail = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_RATING_EMAIL),
            ratingPhoto = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_RATING_PHOTO),
            ratingText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_RATING_TEXT),
            buttonSend = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_BUTTON_RATING_SEND),
            photoDialogNew = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_RATING_PHOTO_NEW),
            photoDialogGallery = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_RATING_PHOTO_GALERY),
            photoDialogCancel = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_RATING_PHOTO_CANCEL),
            exitDialogMessage = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_EXIT_DESCRIPTION),
            exitDialogCancel = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_EXIT_CANCEL_BUTTON),
            exitDialogExit = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_EXIT_BUTTON),
            sentTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_SENT_TITLE),
            sentDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_SENT_DESCRIPTION),
            buttonClose = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_BUTTON_CLOSE)
        )

    /**
     * The first three streams come from the models: send progress converted to the UI LCE form
     * with resourceReader, picture check results, and profile emissions with null content dropped,
     * with refreshProfile attached through withBootstrap. Each remaining stream maps one view
     * event to one action, carrying the typed text, rating or image where there is one.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> =
        listOf(
            sendMessageModel.sendMessageState().map { ScreenAction.SendMessageState(it.toLceStateUi(resourceReader)) },
            sendMessageModel.pictureState.map { ScreenAction.ImageState(it) },
            profileModel.profileState
                .filter { it.content != null }
                .map { ScreenAction.ProfileState(it.content) }
                .withBootstrap { profileModel.refreshProfile() },
            intent { it.onCommentaryInput() }.map { ScreenAction.CommentaryInput(comment = it) },
            intent { it.onEmailInput() }.map { ScreenAction.EmailInput(email = it) },
            intent { it.onConfirmButtonClicked() }.map { ScreenAction.ConfirmButton },
            intent { it.onClearImageButtonClicked() }.map { ScreenAction.ClearImageButtonClicked },
            intent { it.onPickImageButton() }.map { ScreenAction.PickImageButton },
            intent { it.onImageSelectionDialogCancell() }.map { ScreenAction.ImageSelectionDialogCancel },
            intent { it.onSuccessWindowButtonClicked() }.map { ScreenAction.SuccessConfirmButton },
            intent { it.onImageDelivered() }.map { ScreenAction.ImageFileDelivered(image = it) },
            intent { it.onRatingChanged() }.map { ScreenAction.RatingSelected(rating = it) },
            intent { it.onBackPressed() }.map { ScreenAction.OnBackPressed },
            intent { it.onCloseDialogPositiveButton() }.map { ScreenAction.CloseDialogPositive },
            intent { it.onCloseDialogNegativeButton() }.map { ScreenAction.CloseDialogNegative },
            intent { it.onCloseDialogDismissed() }.map { ScreenAction.CloseDialogDismiss }
        )

    /**
     * Built with this presenter as the receiver, so the reducer's work is done by the process
     * methods below.
     */
    private val actionsReducer = ActionsReducer
        .Builder()
        .receiver(this)
        .build()

    /**
     * The second element is the optional command to run after the new state is applied; null means
     * nothing follows.
     */
    override fun reduceViewState(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(
            previousState,
            action
        )

    /**
     * The flag is raised when the address fails correctEmail or is blank. The ValidateData
     * follow-up then recomputes the send button from the new email.
     */
    override fun processEmailInput(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.EmailInput
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            emailState = ShopRatingScreen.EmailState(
                email = action.email,
                isError = !correctEmail(action.email) || action.email.isBlank()
            )
        ) to actionCommand(ScreenAction.ValidateData)

    /**
     * Only opens the picker dialog; the dialog closes again on ImageState or
     * ImageSelectionDialogCancel.
     */
    override fun processPickImageButton(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.PickImageButton
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            isImageSelectionDialogVisible = true
        ) to null

    /**
     * The state drops the image at once, while the model is told to drop its picture inside the
     * command, after the reduction.
     */
    override fun processClearImageButtonClicked(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ClearImageButtonClicked
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            image = null,
            isClearImageButtonVisible = false
        ) to command {
            sendMessageModel.clearPicture()
        }

    /**
     * Any state that is neither loading nor content is handled as a failed send. The whole result
     * is paired with null, so no branch schedules a follow-up.
     */
    override fun processSendMessageState(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.SendMessageState
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        when {
            action.state.isLoading ->
                previousState.copy(isProgress = true)
            action.state.isContent -> {
                // Uses the comment as typed, before processConfirmButton swaps a blank one for the
                // placeholder, so a blank comment is reported as FALSE.
                val event = if (previousState.comment.isBlank()) {
                    "comment" to ReviewTypeValue.FALSE.paramName
                } else {
                    "comment" to ReviewTypeValue.TRUE.paramName
                }
                // The analytics call runs inside the reducer, once per content emission.
                analyticsService.sendEvent(Event.EVENT_STORE_REVIEW_SEND, mapOf("result" to ReviewSendResult.SUCCESS.paramName, event))
                // Clears the form for the success window; rating becomes null here rather than the
                // initial 0.
                previousState.copy(
                    emailState = ShopRatingScreen.EmailState("", false),
                    comment = "",
                    rating = null,
                    image = null,
                    isProgress = false,
                    isSuccessWindowVisible = true
                )
            }
            else -> {
                // The failure event has only the result key, with no comment parameter.
                analyticsService.sendEvent(Event.EVENT_STORE_REVIEW_SEND, mapOf("result" to ReviewSendResult.FAILED.paramName))
                // A null error also sets error to null, clearing any earlier one-shot message.
                previousState.copy(
                    isProgress = false,
                    error = action.state.error?.let { Oneshot(it) }
                )
            }
        } to null

    /**
     * With a null rating the click does nothing and no command is returned. A rating of 0 is not
     * null and would go through, so only the disabled button keeps it out. The state itself is
     * unchanged; progress comes back through SendMessageState.
     */
    override fun processConfirmButton(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ConfirmButton
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.rating?.let {
            // A blank comment, such as "  ", is replaced by the shop_rating_empty_comment text, so
            // the sent feedback never has an empty body.
            val comment = previousState.comment
                .let {
                    if (it.isBlank())
                        resourceReader.getString(R.string.shop_rating_empty_comment)
                    else
                        it
                }
            // The values are taken from previousState at click time; the image is passed as its
            // string form. The title string is formatted with params.shopName.
            previousState to command {
                // A missing image sends no picture.
                sendMessageModel.sendFeedback(
                    params.shopName,
                    resourceReader.getString(R.string.shop_rating_feedback_title, params.shopName),
                    comment,
                    previousState.rating,
                    previousState.emailState.email,
                    previousState.image?.let { "$it" }
                )
            }
        } ?: (previousState to null)

    /**
     * Any rating change, including one back to 0, re-runs ValidateData.
     */
    override fun processRatingSelected(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.RatingSelected
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            rating = action.rating
        ) to actionCommand(ScreenAction.ValidateData)

    /**
     * The image is not stored yet: the model checks it, and the outcome comes back through
     * pictureState as ImageState.
     */
    override fun processImageFileDelivered(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ImageFileDelivered
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command {
            sendMessageModel.checkPicture(action.image)
        }

    /**
     * The image is kept only for PictureState.Success, and an error is shown only for
     * LargePicture; any other picture state clears both image and error. The picker closes in
     * every case, and the clear button shows exactly when a successful photo is present.
     * ValidateData follows although the image does not affect the button.
     */
    override fun processImageState(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ImageState
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            image = if (action.pictureState is PictureState.Success) action.pictureState.photo else null,
            error = if (action.pictureState is PictureState.LargePicture) Oneshot(resourceReader.getString(R.string.large_photo_error)) else null,
            isImageSelectionDialogVisible = false,
            isClearImageButtonVisible = (if (action.pictureState is PictureState.Success) action.pictureState.photo else null).isNotNull()
        ) to actionCommand(ScreenAction.ValidateData)

    /**
     * Closing the picker leaves any current image untouched.
     */
    override fun processImageSelectionDialogCancel(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ImageSelectionDialogCancel
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            isImageSelectionDialogVisible = false
        ) to null

    /**
     * Each keystroke stores the text and re-runs ValidateData, though the comment does not affect
     * the button.
     */
    override fun processCommentaryInput(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.CommentaryInput
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            comment = action.comment
        ) to actionCommand(ScreenAction.ValidateData)

    /**
     * Leaves the screen from the success window without changing the state.
     */
    override fun processSuccessConfirmButton(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.SuccessConfirmButton
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> {
        // the routing command is created now and executed when the command runs
        val popCommand = router.pop()
        return previousState to command {
            popCommand()
        }
    }

    /**
     * The screen closes right away only when email, image, comment and rating are all empty.
     * Otherwise the exit dialog asks for confirmation. A rating of 0 counts as no rating, so it
     * does not lead to the dialog.
     */
    override fun processOnBackPressed(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.OnBackPressed
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        if (previousState.emailState.email.isBlank() && previousState.image.isNull()
            && previousState.comment.isBlank() && (previousState.rating.isNull() || previousState.rating == 0)
        ) {
            // Nothing was entered, so the screen is popped without the confirmation dialog.
            // Example: email "", no image, comment "   " and rating 0 all count as empty.
            val popCommand = router.pop()
            previousState to command {
                popCommand()
            }
        } else {
            // Any entered value keeps the screen open and shows the exit dialog, whose buttons
            // come back as CloseDialogPositive, CloseDialogNegative or CloseDialogDismiss.
            previousState.copy(isCloseButtonDialogVisible = true) to null
        }

    /**
     * Confirming exit pops the screen as it is, with the dialog flag left set and nothing sent.
     */
    override fun processCloseDialogPositive(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.CloseDialogPositive
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> {
        val popCommand = router.pop()
        return previousState to command {
            popCommand()
        }
    }

    /**
     * Cancelling only hides the dialog, and the entered data stays on the screen.
     */
    override fun processCloseDialogNegative(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.CloseDialogNegative
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isCloseButtonDialogVisible = false) to null

    /**
     * Dismissing the dialog has the same effect as the cancel button.
     */
    override fun processCloseDialogDismiss(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.CloseDialogDismiss
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isCloseButtonDialogVisible = false) to null

    /**
     * The button is active only when the rating is non-null and not 0 and the email is non-blank
     * and passes correctEmail; comment and image are ignored. Example: rating 4 with an email that
     * fails correctEmail leaves the button inactive.
     */
    override fun processValidateData(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ValidateData
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            isConfirmButtonActive = previousState
                .run { rating.isNotNull() && rating != 0 && correctEmail(emailState.email) && !emailState.email.isBlank() }
        ) to null

    /**
     * Each profile emission overwrites the email field, including text the user typed. A missing
     * profile or email gives "" flagged as an error, unlike the initial state, where "" starts
     * unflagged.
     */
    override fun processProfileState(
        previousState: ShopRatingScreen.ViewState,
        action: ScreenAction.ProfileState
    ): Pair<ShopRatingScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            emailState = ShopRatingScreen.EmailState(
                email = action.profile?.email ?: "",
                isError = action.profile?.email?.isBlank() ?: true
            )
        ) to actionCommand(ScreenAction.ValidateData)

}
