/*
 * Lists the states an evaluation bottom sheet can be put in, and the integer event codes paired
 * with payloads on its events relay. The object states carry no data, while the data classes carry
 * the texts, ratings and image shown.
 */
package orderdetail.entity

sealed class EvaluationDialogState {

    object EvaluationDialogDisabled : EvaluationDialogState()

    object EvaluationDialogEnabled : EvaluationDialogState()

    object EvaluationDialogIsLoading : EvaluationDialogState()

    data class EvaluationDialogDefault(
            val title: String,
            val description: String,
            val textRatingFirst: String?,
            val ratingFirst: Int?,
            val textRatingSecond: String?,
            val ratingSecond: Int?,
            val ratingSecondIsVisible: Boolean
    ) : EvaluationDialogState()

    data class EvaluationDialogFeedBackForm(
            val title: String,
            val description: String,
            val image: Int
    ) : EvaluationDialogState()

    /**
     * Each code is the first element of a Pair sent on the relay, so subscribers can tell events
     * apart.
     */
    companion object {
        const val EVENT_RATING_DIALOG_DISMISS = 999901
        const val EVENT_RATING_CHANGED = 999902
        const val EVENT_SEND_RATING_CLICKED = 999903
        const val EVENT_RATING_DIALOG_FEEDBACK_CLICKED = 999904
    }
}
