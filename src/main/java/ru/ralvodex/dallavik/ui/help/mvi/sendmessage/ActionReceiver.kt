/*
 * Defines the contract the reducer hands work to: one handler per screen action, each taking the
 * previous view state and that action. Every handler returns a pair. The first value is the next
 * view state. The second is either null or a lambda that, when invoked, yields another
 * ScreenAction or null. ActionsReducer owns one implementation and picks the handler by the
 * action's type, so this interface and that dispatch must stay in step: a new action needs both a
 * method here and a branch there.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

/**
 * The follow-up is returned as an unevaluated lambda, so a handler can produce its new state
 * without running that work. A null second value means no follow-up at all, while a lambda that
 * returns null means the work produced no further action.
 */
interface ActionReceiver {
	/**
	 * The action supplies only a Boolean, so this handler never sees the email text itself.
	 */
	fun processChangeEmailCorrect(previousState: SendMessageScreen.ViewState, action: ChangeEmailCorrect): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processChangeMessageRatingSignature(previousState: SendMessageScreen.ViewState, action: ChangeMessageRatingSignature): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processChangedFirstNameState(previousState: SendMessageScreen.ViewState, action: ChangedFirstNameState): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	/**
	 * The action carries an Int position rather than a SendMessageTheme, so turning it into a
	 * theme, if needed, is left to the implementation.
	 */
	fun processChangedMessageThemeState(previousState: SendMessageScreen.ViewState, action: ChangedMessageThemeState): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processChangedPhoneState(previousState: SendMessageScreen.ViewState, action: ChangedPhoneState): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processChangedTextState(previousState: SendMessageScreen.ViewState, action: ChangedTextState): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	/**
	 * ClearPicture identifies the picture only by an Int id.
	 */
	fun processClearPicture(previousState: SendMessageScreen.ViewState, action: ClearPicture): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	/**
	 * This and the two other dismiss handlers receive singleton objects with no fields, so
	 * previousState is their only real input.
	 */
	fun processDismissActionPictureDialog(previousState: SendMessageScreen.ViewState, action: DismissActionPictureDialog): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processDismissCloseScreenDialog(previousState: SendMessageScreen.ViewState, action: DismissCloseScreenDialog): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processDismissTakePhotoDialog(previousState: SendMessageScreen.ViewState, action: DismissTakePhotoDialog): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processEditImage(previousState: SendMessageScreen.ViewState, action: EditImage): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processFeedbackFileUrl(previousState: SendMessageScreen.ViewState, action: FeedbackFileUrl): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processGetSupportTopics(previousState: SendMessageScreen.ViewState, action: GetSupportTopics): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processGotoSuccess(previousState: SendMessageScreen.ViewState, action: GotoSuccess): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processPictureErrorMessageShowed(previousState: SendMessageScreen.ViewState, action: PictureErrorMessageShowed): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processPictureGet(previousState: SendMessageScreen.ViewState, action: PictureGet): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processSelectedImageClicked(previousState: SendMessageScreen.ViewState, action: SelectedImageClicked): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processSendMessage(previousState: SendMessageScreen.ViewState, action: SendMessage): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processShowCloseScreenDialog(previousState: SendMessageScreen.ViewState, action: ShowCloseScreenDialog): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processSupportTopicsState(previousState: SendMessageScreen.ViewState, action: SupportTopicsState): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processTakePictureClicked(previousState: SendMessageScreen.ViewState, action: TakePictureClicked): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processUpdateKDPayState(previousState: SendMessageScreen.ViewState, action: UpdateKDPayState): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processUpdatePictureState(previousState: SendMessageScreen.ViewState, action: UpdatePictureState): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processUpdateProfile(previousState: SendMessageScreen.ViewState, action: UpdateProfile): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
	fun processUpdateSendMessageState(previousState: SendMessageScreen.ViewState, action: UpdateSendMessageState): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?>
}
