/*
 * Drives the feedback form. createIntents merges model streams and view intents into ScreenAction
 * values, and reduceViewState hands each one to actionsReducer, which is given this presenter as
 * its ActionReceiver. Each process override returns a new ViewState plus an optional command that
 * calls the models. Model results come back as further actions through the same streams, so topic
 * loading, picture upload and sending each run as a request command followed by a state action.
 * Picture slots tie together imageSelectedId, imageSentId and the parallel lists selectedImageList
 * and selectedImagesUrls.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.profile.PictureState
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.SendMessageModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.help.mvi.R
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen.ChoseImage
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen.ImageFile
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen.KDPayInfo
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.dallavik.domain.entities.wallet.isCritical

/**
 * Once the picture list reaches this size, the choose-picture item is hidden.
 */
const val MAX_COUNT_PICTURE = 10
/**
 * Spinner positions counted with the hint row at 0, matching the index from
 * changeMessageThemeIntent.
 */
const val THEME_NOT_SELECTED = 0
const val THEME_SPAR_ONLINE = 2
const val THEME_SERVICE = 5
const val THEME_KD_PAY = 7

class SendMessagePresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val profileModel: ProfileModel,
    private val sendMessageModel: SendMessageModel,
    @Named("interceptor") private val walletSettingsModel: WalletSettingsModel,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val deviceInfo: DeviceInfo,
    private val params: SendMessageScreen.Params,
    private val analyticsService: AnalyticsService,
    private val router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<SendMessageScreen.View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Receives every action from reduceViewState, with this presenter set as its receiver.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    // Submitting needs a name, a non-blank text, a fully entered phone and a chosen topic
    private fun isSubmitEnabled(messageThemeIndex: Int, phone: String, firstName: String, text: String?): Boolean {
        // Example: the phone "+998 (00) 000-00-00" has 19 characters, the full mask length, so a
        // partly typed phone keeps the button disabled. Position 0 is the hint row.
        return !firstName.isBlank() && !text.isNullOrBlank() && phone.length == 19 && messageThemeIndex != 0
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Observable.just(GetSupportTopics) triggers the topic request once at start. The
        // combineLatest for KD pay emits only after both userInfo and versionInfo have emitted at
        // least once.
        val actions = listOf<Observable<out ScreenAction>>(
            // model intents
            sendMessageModel.sendMessageState().map { UpdateSendMessageState(it) },
            sendMessageModel.pictureState.map { UpdatePictureState(it) },
            Observable.just(GetSupportTopics),
            sendMessageModel.supportTopics.map { SupportTopicsState(it) },
            sendMessageModel.feedbackFileUrl.map { FeedbackFileUrl(it) },
            Observable.combineLatest(
                walletSettingsModel.userInfo,
                // the wallet stays enabled unless the app version is critical
                walletSettingsModel.versionInfo.map { !it.isCritical },
                BiFunction { userInfo: UserInfo, walletIsEnabled: Boolean ->
                    UpdateKDPayState(userInfo, walletIsEnabled)
                }
            ).withBootstrap { walletSettingsModel.getUserInfo() },

            // ui events
            intent { it.showCloseScreenDialogIntent() }.map { ShowCloseScreenDialog },
            intent { it.dismissCloseScreenDialog() }.map { DismissCloseScreenDialog },
            intent { it.onSuccess() }.map { GotoSuccess },
            intent { it.onSelectedPictureClicked() }.map { SelectedImageClicked(it) },
            intent { it.clearPictureIntent() }.map { ClearPicture(it) },
            intent { it.changePictureIntent() }.map { EditImage(it) },
            intent { it.onTakePictureClicked() }.map { TakePictureClicked },
            intent { it.pictureGetIntent() }.map { PictureGet(it) },
            intent { it.pictureErrorMessageIntent() }.map { PictureErrorMessageShowed },
            intent { it.takePhotoDialogDismissed() }.map { DismissTakePhotoDialog },
            intent { it.dismissActionPictureDialog() }.map { DismissActionPictureDialog },
            intent { it.sendMessageIntent() }.map { (title, description) -> SendMessage(title, description) },
            intent { it.changeMessageThemeIntent() }.map { ChangedMessageThemeState(it) },
            intent { it.changeFirstNameIntent() }.map { ChangedFirstNameState(it) },
            intent { it.changeTextIntent() }.map { ChangedTextState(it) },
            intent { it.changePhoneIntent() }.map { ChangedPhoneState(it) }
        )

        // Guests get no profile stream, so their name and phone start empty.
        return if (params.isGuestMode) {
            actions
        } else {
            // Signed-in users also get profile content, delayed by 100 ms, with refreshProfile()
            // as the bootstrap call; non-content states are filtered out.
            actions.plus<Observable<out ScreenAction>>(
                profileModel.profileState
                    .filter { it.isContent }
                    .map { it.asContent() }
                    .delay(100, TimeUnit.MILLISECONDS)
                    .map { UpdateProfile(it) }
                    .withBootstrap {
                        profileModel.refreshProfile()
                    }
            )
        }
    }

    override fun attachView(view: SendMessageScreen.View) {
        super.attachView(view)
        // The screen view event is sent on every attach.
        analyticsService.sendEvent(Event.EVENT_FEEDBACK_SCREEN_VIEW)
    }

    override fun createInitialState(): ViewState {
        // Worked cases: a previous route containing "/authorized/history/" gives 2 + 3 = 5, the
        // value of THEME_SERVICE. A BUILD or BUILD_DELIVERY rating gives 2, the value of
        // THEME_SPAR_ONLINE, and anything else gives 0, the hint row. The history check wins over
        // ratingTheme.
        val messageTheme = if (router.previousRouteName()?.contains("/authorized/history/") == true) {
            2 + 3
        } else if (params.ratingTheme == SendMessageTheme.BUILD || params.ratingTheme == SendMessageTheme.BUILD_DELIVERY) {
            2
        } else {
            0
        }

        // deviceId is known from the start, while userId waits for UpdateKDPayState; the picture
        // list starts empty with a visible choose item labelled by dynamic text.
        return ViewState(
            isCloseScreenDialogVisible = false,
            isTakePictureDialogVisible = false,
            isActionPictureDialogVisible = false,
            imageSelectedId = null,
            imageSentId = null,
            phone = "",
            firstName = "",
            secondName = "",
            text = "",
            kdPayInfo = KDPayInfo(selectedTopicIsKdPay = false, userId = null, deviceId = deviceInfo.deviceId),
            messageThemeIndex = messageTheme,
            isContent = false,
            isLoading = false,
            error = null,
            enableSendButton = false,
            isCorrectEmail = true,
            errorPictureMessage = null,
            selectedImageList = emptyList<ImageFile>() to ChoseImage(
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_PHOTO).toString(), true),
            selectedImagesUrls = emptyList(),
            hintedList = null,
            signatureType = params.ratingTheme,
            title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_TITLE),
            phoneText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_PHONE),
            nameText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_NAME),
            themeText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_TOPIC),
            messageText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_TEXT),
            dialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_EXIT_TITLE),
            dialogMessage = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_EXIT_DESCRIPTION),
            dialogPositiveButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_EXIT_BUTTON),
            dialogNegativeButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_EXIT_CANCEL_BUTTON),
            photoCameraText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_MAKE_PHOTO),
            photoGalleryText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_GALLERY),
            photoCancelText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_PHOTO_CANCEL),
        )
    }

    /**
     * Returns the new state and an optional command; a command returns a follow-up action or null.
     */
    override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processDismissTakePhotoDialog(previousState: ViewState, action: DismissTakePhotoDialog) =
            previousState.copy(isActionPictureDialogVisible = false) to null

    override fun processDismissActionPictureDialog(previousState: ViewState, action: DismissActionPictureDialog) =
            previousState.copy(isTakePictureDialogVisible = false) to null

    /**
     * The action's id is not read, so imageSelectedId keeps whatever value it already had.
     */
    override fun processEditImage(previousState: ViewState, action: EditImage): Pair<ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_FEEDBACK_SCREEN_IMAGE_BTN_TAP)
        return previousState.copy(isActionPictureDialogVisible = true) to null
    }

    override fun processShowCloseScreenDialog(previousState: ViewState, action: ShowCloseScreenDialog) =
            previousState.copy(isCloseScreenDialogVisible = true) to null

    override fun processDismissCloseScreenDialog(previousState: ViewState, action: DismissCloseScreenDialog) =
            previousState.copy(isCloseScreenDialogVisible = false) to null

    /**
     * Both ids point at the tapped slot: imageSelectedId makes the next picture replace it, and
     * imageSentId makes its uploaded URL replace the URL at that index.
     */
    override fun processSelectedImageClicked(previousState: ViewState, action: SelectedImageClicked) =
            previousState.copy(
                    isTakePictureDialogVisible = true,
                    isActionPictureDialogVisible = false,
                    imageSelectedId = action.id,
                    imageSentId = action.id
            ) to null

    override fun processTakePictureClicked(previousState: ViewState, action: TakePictureClicked): Pair<ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_FEEDBACK_SCREEN_IMAGE_BTN_TAP)
        // A null imageSelectedId makes the next picture be appended instead of replacing one.
        return previousState.copy(isTakePictureDialogVisible = false, isActionPictureDialogVisible = true, imageSelectedId = null) to null
    }

    override fun processGotoSuccess(previousState: ViewState, action: GotoSuccess): Pair<ViewState, (() -> ScreenAction?)?> {
        // pushReplacement returns the navigation as a function, which runs later inside the
        // command; the state itself is unchanged.
        val navigation = router.pushReplacement(SparRoute.HelpSuccess)
        return previousState to command<ScreenAction> {
            navigation()
        }
    }

    override fun processUpdateProfile(previousState: ViewState, action: UpdateProfile): Pair<ViewState, (() -> ScreenAction?)?> {
        val profile = action.profile
        profile.phone
        profile.cards?.firstOrNull()?.fullNumber
        // Missing profile fields become empty strings; the command calls
        // walletSettingsModel.getVersionInfo() once the profile has arrived.
        return previousState.copy(
                phone = profile.phone ?: "",
                firstName = profile.firstName ?: "",
                secondName = profile.secondName ?: ""
        ) to command<ScreenAction> {
            walletSettingsModel.getVersionInfo()
        }
    }

    override fun processUpdateKDPayState(previousState: ViewState, action: UpdateKDPayState): Pair<ViewState, (() -> ScreenAction?)?> {
        val userInfo = action.userInfo
        // userId is set only for an existing user with a non-critical version; otherwise the
        // previous kdPayInfo, including any earlier userId, is kept.
        val newState = if (userInfo is UserInfo.Exists && action.walletIsEnabled) {
            previousState.copy(kdPayInfo = previousState.kdPayInfo.copy(userId = userInfo.userId.toString()))
        } else {
            previousState
        }
        return newState to null
    }

    override fun processUpdateSendMessageState(previousState: ViewState, action: UpdateSendMessageState): Pair<ViewState, (() -> ScreenAction?)?> {
        // Analytics fires on every content state, before the state is mapped.
        if (action.state.isContent) {
            analyticsService.sendEvent(Event.EVENT_FEEDBACK_SCREEN_SEND)
        }
        // Any state that is neither content nor error counts as loading.
        return when {
            action.state.isContent -> previousState.copy(isLoading = false, isContent = true, error = null)
            action.state.isError -> previousState.copy(isLoading = false, isContent = false, error = action.state.error?.message)
            else -> previousState.copy(isLoading = true, isContent = false, error = null)
        } to null
    }

    override fun processChangedMessageThemeState(previousState: ViewState, action: ChangedMessageThemeState): Pair<ViewState, (() -> ScreenAction?)?> {
        val submitEnabled = previousState.run {
            isSubmitEnabled(action.position, phone, firstName, text)
        }

        // Position 0, the hint row, leaves the whole state as it was, including the previous
        // enableSendButton.
        if (action.position == 0) {
            return previousState to null
        }
        // KD pay details are appended to the message only while the selected position equals
        // THEME_KD_PAY.
        return previousState.copy(
                enableSendButton = submitEnabled,
                messageThemeIndex = action.position,
                kdPayInfo = previousState.kdPayInfo.copy(
                    selectedTopicIsKdPay = action.position == THEME_KD_PAY),
        ) to null
    }

    override fun processChangedFirstNameState(previousState: ViewState, action: ChangedFirstNameState) =
            previousState.copy(
                    firstName = action.firstName,
                    enableSendButton = previousState.run {
                        // Each field change rechecks the button using the new value and the other
                        // fields from the previous state.
                        isSubmitEnabled(messageThemeIndex, phone, action.firstName, text)
                    }
            ) to null

    override fun processChangedTextState(previousState: ViewState, action: ChangedTextState) =
            previousState.copy(
                    text = action.text,
                    enableSendButton = previousState.run {
                        isSubmitEnabled(messageThemeIndex, phone, firstName, action.text)
                    }
            ) to null

    override fun processChangedPhoneState(previousState: ViewState, action: ChangedPhoneState): Pair<ViewState, (() -> ScreenAction?)?> {
        Timber.d(action.toString())
        // Trimmed before the 19-character check, so surrounding spaces do not count.
        val trimmedPhone = action.phone.trim().toString()
        return previousState.copy(
                phone = trimmedPhone,
                enableSendButton = previousState.run {
                    isSubmitEnabled(messageThemeIndex, trimmedPhone, firstName, text)
                }
        ) to null
    }

    override fun processChangeEmailCorrect(previousState: ViewState, action: ChangeEmailCorrect) =
        previousState.copy(
            isCorrectEmail = action.isCorrectEmail
        ) to null

    override fun processChangeMessageRatingSignature(previousState: ViewState, action: ChangeMessageRatingSignature) =
        previousState.copy(
            signatureType = action.signatureType
        ) to null

    /**
     * Hides the take picture dialog; the result of the check returns through pictureState as
     * UpdatePictureState.
     */
    override fun processPictureGet(previousState: ViewState, action: PictureGet) =
            previousState.copy(isTakePictureDialogVisible = false) to command<ScreenAction> {
                sendMessageModel.checkPicture(action.picture)
            }

    override fun processPictureErrorMessageShowed(previousState: ViewState, action: PictureErrorMessageShowed) =
            previousState.copy(
                    errorPictureMessage = null
            ) to null

    override fun processUpdatePictureState(previousState: ViewState, action: UpdatePictureState): Pair<ViewState, (() -> ScreenAction?)?> {
        // A LargePicture result becomes the error text, which the controller shows once.
        val errorPictureMessage = if (action.state is PictureState.LargePicture) {
            resourceReader.getString(R.string.large_photo_error)
        } else {
            null
        }
        val success =
                if (action.state is PictureState.Success)
                    // A successful picture starts with isLoading true until its URL arrives in
                    // processFeedbackFileUrl.
                    ImageFile(action.state.photo, true)
                else null

        val listState = previousState.selectedImageList.first.toMutableList()

        // imageSelectedId resets to null. Example: adding the tenth picture gives size 10, which
        // is not below MAX_COUNT_PICTURE, so the choose item is hidden.
        return previousState.copy(
                imageSelectedId = null,
                selectedImageList = listState.let { listState ->
                    if (success != null) {
                        // Replace or append: with imageSelectedId = 1 and three pictures, slot 1
                        // is swapped; with null, the picture is added at the end.
                        if (previousState.imageSelectedId != null) {
                            listState.mapIndexed { i, imageFile ->
                                if (previousState.imageSelectedId == i) success else imageFile
                            }.toMutableList()
                        } else {
                            listState.apply { add(success) }
                        }
                    } else {
                        listState
                    }
                }.let { listState ->
                    previousState.selectedImageList.copy(
                            listState,
                            previousState.selectedImageList.second.copy(isVisible = listState.size < MAX_COUNT_PICTURE)
                    )
                },
                errorPictureMessage = errorPictureMessage
        ) to command<ScreenAction> {
            // Clears the model's picture state, then uploads only a successful picture; its URL
            // comes back as FeedbackFileUrl.
            sendMessageModel.clearPicture()
            if (success != null) {
                sendMessageModel.sendFeedbackFile(success.file)
            }
        }
    }

    /**
     * Non-content states keep the earlier topic list instead of clearing it.
     */
    override fun processSupportTopicsState(previousState: ViewState, action: SupportTopicsState) =
            previousState.copy(hintedList = action.state.content ?: previousState.hintedList) to null

    /**
     * Runs once at start, because GetSupportTopics is emitted through Observable.just.
     */
    override fun processGetSupportTopics(previousState: ViewState, action: GetSupportTopics) =
            previousState to command<ScreenAction> {
                sendMessageModel.requestSupportTopics()
            }

    override fun processSendMessage(previousState: ViewState, action: SendMessage): Pair<ViewState, (() -> ScreenAction?)?> {
        val payInfo = previousState.kdPayInfo.run {
            // KD pay info needs all three: a user id, the KD pay topic and a device id.
            if (userId != null && selectedTopicIsKdPay && deviceId != null ) {
                resourceReader.getString(R.string.send_message_phone_info_text_kd_pay, userId, deviceId)
            } else {
                null
            }
        }
        val fullDescription = when(payInfo.isNotNull()) {
            // payInfo is appended directly, with no separator.
            true -> action.description + payInfo
            false -> action.description
        }

        // isLoading is set to false here; the loading flag is later driven by sendMessageState.
        return previousState.copy(isLoading = false) to command<ScreenAction> {
            // Phone, name and URL list come from the state at the time of this action, while title
            // and description come from the action.
            sendMessageModel.sendMessage(
                    action.title,
                    fullDescription,
                    previousState.phone,
                    previousState.firstName,
                    previousState.selectedImagesUrls
            )
            // An order comment is also sent, but only when an order id was given and the full
            // description is not blank; the service defaults to online.
            params.additionalCommentOrderId?.let {
                if (!fullDescription.isBlank()) {
                    sendMessageModel.sendOrderEvaluationMessage(it, fullDescription, params.additionalCommentServiceId ?: MarketPlaceService.ServiceId.online)
                }
            }
        }
    }

    override fun processFeedbackFileUrl(previousState: ViewState, action: FeedbackFileUrl) = previousState.run {
        // Only content states change anything; loading and error states leave the state as it is.
        when (action.state.isContent) {
            true -> {
                val imagesPaths = selectedImagesUrls.toMutableList()
                // Worked example: URLs [a, b] with imageSentId = 0 become [new, b]; with
                // imageSentId null, the new URL is appended to give [a, b, new]. removeAt needs
                // imageSentId to be below the URL count.
                if(imageSentId != null){
                    imagesPaths.removeAt(imageSentId)
                    imagesPaths.add(imageSentId, action.state.asContent())
                }else{
                    imagesPaths.add(action.state.asContent())
                }

                copy(
                        imageSentId = null,
                        selectedImagesUrls = imagesPaths,
                        selectedImageList = (selectedImageList.first.mapIndexed { i, imageFile ->
                            if ((imageSentId != null && i == imageSentId) || (imageSentId == null && i == selectedImageList.first.lastIndex)) {
                                // The picture whose URL just arrived stops loading: the slot at
                                // imageSentId, or the last slot when the URL was appended.
                                imageFile.copy(isLoading = false)
                            } else {
                                imageFile
                            }
                        }).toMutableList() to selectedImageList.second
                )
            }
            false -> this

        } to null
    }

    override fun processClearPicture(previousState: ViewState, action: ClearPicture): Pair<ViewState, (() -> ScreenAction?)?> {
        // action.id must be a valid picture index, since removeAt throws otherwise.
        val listState = previousState.selectedImageList.first.toMutableList()
        listState.removeAt(action.id)

        val listUrl = previousState.selectedImagesUrls.toMutableList()
       // A picture whose upload has not finished may have no URL yet, so a URL is removed only
       // when that index exists.
       if(listUrl.size > action.id ) {
           listUrl.removeAt(action.id)
       }
        // Removing a picture below the limit makes the choose item visible again.
        return previousState.copy(
                isTakePictureDialogVisible = false,
                imageSelectedId = null,
                selectedImageList = listState to previousState.selectedImageList.second.copy(isVisible = listState.size < MAX_COUNT_PICTURE),
                selectedImagesUrls = listUrl,
        ) to null
    }
}
