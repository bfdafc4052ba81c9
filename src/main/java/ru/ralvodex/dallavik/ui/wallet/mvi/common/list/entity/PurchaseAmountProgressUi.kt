/*
 * Immutable UI state for a purchase-amount progress block: loading and collapsed flags plus an
 * optional list of widgets. Widget is a sealed hierarchy, so a when over it can cover every case
 * without an else branch, and each case carries an id and a collapsable flag.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity

data class PurchaseAmountProgressUi(
    val isLoading: Boolean,
    val isCollapsed: Boolean,
    val data: List<Widget>?
) {
    /**
     * Adding a subclass makes existing exhaustive when expressions over Widget fail to compile
     * until they handle the new case.
     */
    sealed class Widget {
        abstract val id: Int
        abstract val collapsable: Boolean

        data class Header(
            override val id: Int,
            override val collapsable: Boolean,
            val title: String,
            val buttonState: HeaderButtonState
        ) : Widget()

        data class Progress(
            override val id: Int,
            override val collapsable: Boolean,
            val items: List<ProgressUi>
        ) : Widget()

        /**
         * Title, description and percent may each be null on their own, while backgroundUrl is
         * always required.
         */
        data class Banner(
            override val id: Int,
            override val collapsable: Boolean,
            val title: ProgressStyledText?,
            val description: ProgressStyledText?,
            val percent: ProgressStyledText?,
            val backgroundUrl: String
        ) : Widget()

        data class NextLeverRemains(
            override val id: Int,
            override val collapsable: Boolean,
            val title: String,
            val value: String
        ) : Widget()

        data class CurrentLevel(
            override val id: Int,
            override val collapsable: Boolean,
            val cashbackTitleToValue: Pair<String, String>,
            val percentTitleToValue: Pair<String, String>
        ) : Widget()

        data class ChangeMonth(
            override val id: Int,
            override val collapsable: Boolean,
            val title: String,
            val isIconForward: Boolean,
            val deeplink: String,
            val currentMonth: Int
        ) : Widget()

        data class AccumulatedCashback(
            override val id: Int,
            override val collapsable: Boolean,
            val title: String,
            val value: String
        ) : Widget()
    }
}
