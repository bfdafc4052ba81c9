/*
 * Routes every ScreenAction to the matching ActionReceiver handler and passes that handler's
 * state-and-follow-up pair back unchanged. The reducer keeps no state of its own. Its receiver is
 * fixed at construction through Builder, which must be given a receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so instances come only from Builder. The receiver is a private val
 * and cannot be swapped afterwards.
 */
class ActionsReducer private constructor(private val actionReceiver: ActionReceiver) : BaseActionsReducer<SendMessageScreen.ViewState, ScreenAction> {
	/**
	 * The when is an expression with no else branch, so it compiles only while it covers every
	 * ScreenAction subtype. Adding a subtype breaks the build until both a branch here and a
	 * matching receiver method exist.
	 */
	override fun reduce(previousState: SendMessageScreen.ViewState, action: ScreenAction): Pair<SendMessageScreen.ViewState, (() -> ScreenAction?)?> =
		when (action) {
			is SelectedImageClicked ->
				actionReceiver.processSelectedImageClicked(previousState, action)
			is TakePictureClicked ->
				actionReceiver.processTakePictureClicked(previousState, action)
			is ClearPicture ->
				actionReceiver.processClearPicture(previousState, action)
			is DismissActionPictureDialog ->
				actionReceiver.processDismissActionPictureDialog(previousState, action)
			is EditImage ->
				actionReceiver.processEditImage(previousState, action)
			is DismissTakePhotoDialog ->
				actionReceiver.processDismissTakePhotoDialog(previousState, action)
			is ShowCloseScreenDialog ->
				actionReceiver.processShowCloseScreenDialog(previousState, action)
			is DismissCloseScreenDialog ->
				actionReceiver.processDismissCloseScreenDialog(previousState, action)
			is ChangedMessageThemeState ->
				actionReceiver.processChangedMessageThemeState(previousState, action)
			is ChangeMessageRatingSignature ->
				actionReceiver.processChangeMessageRatingSignature(previousState, action)
			is UpdateProfile ->
				actionReceiver.processUpdateProfile(previousState, action)
			is SendMessage ->
				actionReceiver.processSendMessage(previousState, action)
			is UpdateSendMessageState ->
				actionReceiver.processUpdateSendMessageState(previousState, action)
			is UpdatePictureState ->
				actionReceiver.processUpdatePictureState(previousState, action)
			is ChangedPhoneState ->
				actionReceiver.processChangedPhoneState(previousState, action)
			is ChangedFirstNameState ->
				actionReceiver.processChangedFirstNameState(previousState, action)
			is ChangedTextState ->
				actionReceiver.processChangedTextState(previousState, action)
			is ChangeEmailCorrect ->
				actionReceiver.processChangeEmailCorrect(previousState, action)
			is PictureGet ->
				actionReceiver.processPictureGet(previousState, action)
			is PictureErrorMessageShowed ->
				actionReceiver.processPictureErrorMessageShowed(previousState, action)
			is GotoSuccess ->
				actionReceiver.processGotoSuccess(previousState, action)
			is UpdateKDPayState ->
				actionReceiver.processUpdateKDPayState(previousState, action)
			is GetSupportTopics ->
				actionReceiver.processGetSupportTopics(previousState, action)
			is SupportTopicsState ->
				actionReceiver.processSupportTopicsState(previousState, action)
			is FeedbackFileUrl ->
				actionReceiver.processFeedbackFileUrl(previousState, action)
		}

	class Builder {
		/**
		 * Stays null until receiver is called; a later call replaces the earlier receiver.
		 */
		private var target: ActionReceiver? = null

		fun receiver(receiver: ActionReceiver): Builder {
			target = receiver
			return this
		}

		/**
		 * Calling build before receiver throws IllegalStateException through error. One Builder
		 * can build several reducers that share the same receiver.
		 */
		fun build(): ActionsReducer {
			return ActionsReducer(
				target ?: error("no target specified, use receiver Builder`s method to set it")
			)
		}
	}
}
