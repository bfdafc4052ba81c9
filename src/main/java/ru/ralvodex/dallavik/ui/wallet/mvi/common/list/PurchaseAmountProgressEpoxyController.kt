/*
 * Turns a PurchaseAmountProgressUi into Epoxy models. buildModels walks its widgets, skipping
 * collapsable ones while collapsed. For each widget it adds the spacer chosen by manageSeparators,
 * then the widget's own model from a create method, then possibly a bottom spacer. Header and
 * change-month rows pass clicks to lambdas stored through onButtonListener and
 * onChangeMonthClicked, and these are looked up at click time.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.Divider1ModelSecondaryColor_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi.Widget
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.ProgressAccumulatedCashbackViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.ProgressBannerViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.ProgressChangeMonthViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.ProgressCurentLevelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.ProgressHeaderViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.ProgressNextLevelRemainsViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.ProgressViewModel_
import timber.log.Timber

class PurchaseAmountProgressEpoxyController : TypedEpoxyController<PurchaseAmountProgressUi>() {

    /**
     * Nullable click callbacks; both are called with ?.invoke, so a click while one is unset does
     * nothing.
     */
    private var onButtonListener: (() -> Unit)? = null
    private var onChangeMonthListener: (() -> Unit)? = null

    /**
     * A null state or a null widget list returns before any model is added.
     */
    override fun buildModels(purchaseAmountProgress: PurchaseAmountProgressUi?) {
        purchaseAmountProgress ?: return
        val data = purchaseAmountProgress.data ?: return
        // Collapsable widgets are dropped only while isCollapsed is true; all others keep their
        // order.
        data
            .asSequence()
            .filterNot { it.collapsable && purchaseAmountProgress.isCollapsed }
            .forEachIndexed { index, widget ->
                val previousWidget = data.getOrNull(index - 1)
                // The spacer goes in before the widget and depends on the pair of current and
                // previous widget.
                manageSeparators(widget, previousWidget)
                when (widget) {
                    is Widget.Progress -> createProgress(widget)
                    is Widget.Banner -> createBanner(widget)
                    is Widget.AccumulatedCashback -> createAccumulatedCashback(widget)
                    is Widget.ChangeMonth -> createChangeMonth(widget)
                    is Widget.CurrentLevel -> createCurrentLevel(widget)
                    is Widget.NextLeverRemains -> createProgressNextLevelRemains(widget)
                    is Widget.Header -> createHeader(widget)
                }
                // Because && binds tighter than ||, a 12dp spacer is added in two cases: after the
                // last widget when it is not ChangeMonth, or after a Banner that directly follows
                // a Header.
                if (widget !is Widget.ChangeMonth && index == data.lastIndex ||
                    previousWidget is Widget.Header && widget is Widget.Banner) {
                    BlankSpaceModelViewModel_().apply {
                        id("bottom_space")
                        heightResId(R.dimen.dp12)
                    }.addTo(this)
                }
            }

    }

    private fun createProgressNextLevelRemains(widget: Widget.NextLeverRemains) {
        ProgressNextLevelRemainsViewModel_().apply {
            id(widget.id)
            title(widget.title)
            value(widget.value)
        }.addTo(this)
    }

    private fun createHeader(widget: Widget.Header) {
        ProgressHeaderViewModel_().apply {
            id(widget.id)
            title(widget.title)
            state(widget.buttonState)
            // Logs the runtime class name of buttonState each time a header model is built.
            Timber.tag("buttonStateIs").i("Button state is ${widget.buttonState::class.simpleName}")
            // The lambda reads onButtonListener when tapped, not when built, so a listener set
            // later still works without a rebuild.
            clickListener(View.OnClickListener { onButtonListener?.invoke() })
        }.addTo(this)
    }

    private fun createCurrentLevel(widget: Widget.CurrentLevel) {
        ProgressCurentLevelViewModel_().apply {
            id(widget.id)
            cashback(widget.cashbackTitleToValue)
            percent(widget.percentTitleToValue)
        }.addTo(this)
    }

    private fun createChangeMonth(widget: Widget.ChangeMonth) {
        // A divider goes above each change-month row; its id gets a divider_ prefix so it differs
        // from the row's own id.
        Divider1ModelSecondaryColor_().apply {
            id("divider_${widget.id}")
        }.addTo(this)
        ProgressChangeMonthViewModel_().apply {
            id(widget.id)
            forward(widget.isIconForward)
            title(widget.title)
            clickListener(View.OnClickListener {
                onChangeMonthListener?.invoke()
            })
        }.addTo(this)

    }

    private fun createAccumulatedCashback(widget: Widget.AccumulatedCashback) {
        ProgressAccumulatedCashbackViewModel_().apply {
            id(widget.id)
            title(widget.title)
            value(widget.value)
        }.addTo(this)
    }

    private fun createBanner(widget: Widget.Banner) {
        ProgressBannerViewModel_().apply {
            id(widget.id)
            title(widget.title)
            description(widget.description)
            percent(widget.percent)
            bannerBackground(widget.backgroundUrl)
        }.addTo(this)
    }

    private fun createProgress(widget: Widget.Progress) {
        ProgressViewModel_().apply {
            id(widget.id)
            progressBars(widget.items)
        }.addTo(this)
    }

    /**
     * Adds at most one spacer before currentWidget. CurrentLevel after NextLeverRemains gets 4dp
     * and returns. Otherwise 12dp is added unless the current widget is Header or CurrentLevel, or
     * the previous one is Header or ChangeMonth. Within that group, CurrentLevel after
     * AccumulatedCashback still gets 12dp. Examples: Banner after Progress gets 12dp, and a Header
     * gets none.
     */
    private fun manageSeparators(currentWidget: Widget, previousWidget: Widget?) {
        val isCurrentWidgetCurrentLevel = currentWidget is Widget.CurrentLevel
        if (isCurrentWidgetCurrentLevel && previousWidget is Widget.NextLeverRemains) {
            BlankSpaceModelViewModel_().apply {
                id("spacing_${currentWidget.id}")
                heightResId(R.dimen.dp4)
            }.addTo(this)
            return
        }
        // True here means no default 12dp spacer is added.
        val shouldSetSpacing = currentWidget is Widget.Header ||
                isCurrentWidgetCurrentLevel ||
                previousWidget is Widget.Header ||
                previousWidget is Widget.ChangeMonth

        if (!shouldSetSpacing) {
            BlankSpaceModelViewModel_().apply {
                id("spacing_${currentWidget.id}")
                heightResId(R.dimen.dp12)
            }.addTo(this)
        } else if (previousWidget is Widget.AccumulatedCashback && isCurrentWidgetCurrentLevel) {
            BlankSpaceModelViewModel_().apply {
                id("spacing_${currentWidget.id}")
                heightResId(R.dimen.dp12)
            }.addTo(this)
        }
    }

    /**
     * Stores the header click callback; passing null makes header clicks do nothing.
     */
    fun onButtonListener(listener: (() -> Unit)?) {
        onButtonListener = listener
    }

    fun onChangeMonthClicked(listener: (() -> Unit)?) {
        this.onChangeMonthListener = listener
    }
}
