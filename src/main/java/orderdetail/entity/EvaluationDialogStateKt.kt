/*
 * Applies one EvaluationDialogState to an EvaluationBottomSheetDialog and wires its listeners so
 * user actions return as Pair(event code, payload) on the given relay. The Default state fills in
 * and shows the dialog, Disabled and Enabled switch the send control, IsLoading shows progress,
 * and FeedBackForm reveals the feedback content. Each branch touches only the controls it names,
 * so other controls keep what an earlier call set.
 */
@file:JvmName("EvaluationDialogStateKt")

package orderdetail.entity

import com.jakewharton.rxrelay2.PublishRelay
import orderdetail.dialog.EvaluationBottomSheetDialog

fun EvaluationBottomSheetDialog.setState(evaluationDialogState: EvaluationDialogState, eventsRelay: PublishRelay<Pair<Int, Any>>) {
    when (evaluationDialogState) {
        is EvaluationDialogState.EvaluationDialogDefault -> {
            setTitle(evaluationDialogState.title)
            setDescription(evaluationDialogState.description)
            // A null rating text leaves the current title as it is rather than clearing it.
            evaluationDialogState.textRatingFirst?.let { setEvaluationTitleFirst(it) }
            evaluationDialogState.textRatingSecond?.let { setEvaluationTitleSecond(it) }
            setEvaluationFirst(evaluationDialogState.ratingFirst)
            setEvaluationSecond(evaluationDialogState.ratingSecond)
            setEvaluationSecond(evaluationDialogState.ratingSecond)
            setEvaluationSecondIsVisible(evaluationDialogState.ratingSecondIsVisible)
            setShowProgress(false)
            // Send starts disabled; only the Enabled branch turns it on and attaches its click
            // listener.
            setSendEnabled(false)
            setEvaluationIsIndicator(false)
            setFeedbackFormVisible(false)
            setOnDismissListener {
                eventsRelay.accept(EvaluationDialogState.EVENT_RATING_DIALOG_DISMISS to Unit)
            }
            setOnRatingBarChangeListener {
                eventsRelay.accept(EvaluationDialogState.EVENT_RATING_CHANGED to it)
            }
            show()
        }
        is EvaluationDialogState.EvaluationDialogDisabled -> {
            setShowProgress(false)
            setSendEnabled(false)
        }
        is EvaluationDialogState.EvaluationDialogEnabled -> {
            setShowProgress(false)
            setSendEnabled(true)
            setSendClickListener {
                eventsRelay.accept(EvaluationDialogState.EVENT_SEND_RATING_CLICKED to it)
            }
        }
        is EvaluationDialogState.EvaluationDialogIsLoading -> {
            setShowProgress(true)
            // Only the Default branch turns indicator mode back off.
            setEvaluationIsIndicator(true)
        }
        is EvaluationDialogState.EvaluationDialogFeedBackForm -> {
            setFeedbackFormVisible(true)
            setFeedbackFormContent(
                    evaluationDialogState.title,
                    evaluationDialogState.description,
                    evaluationDialogState.image
            ) {
                // Like dismiss, this event carries Unit, whereas rating and send events forward
                // the listener's argument.
                eventsRelay.accept(EvaluationDialogState.EVENT_RATING_DIALOG_FEEDBACK_CLICKED to Unit)
            }
        }
    }

}
