/*
 * Turns a loading/content/error state holding cashback info into the UI model for the
 * purchase-amount progress block. Content maps each domain widget, in order, to its matching UI
 * widget. Styled banner texts pass through a private helper that drops any text lacking a color or
 * a type. The content's collapsed flag goes into the model and also decides the header button
 * state. Loading and all other states give a model with no widgets.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.mapper

import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackWidget
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.HeaderButtonState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.ProgressStyledText
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.ProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi

/**
 * Returns null unless fontColor is non-blank and type is set; a missing value then becomes an
 * empty string, so a color and type with no value still produce a styled text.
 */
private fun CashbackWidget.FixCashback.Text.toProgressStyledText(): ProgressStyledText? {
  return fontColor.orEmpty().isBlank().takeIf { it == false }
    ?.let { type.isNull().takeIf { it == false } }
    ?.let { fontColor }
    ?.let { color ->
      type?.let { textType ->
        when (textType) {
          CashbackWidget.TextType.REGULAR -> ProgressStyledText.Regular(value.orEmpty(), color)
          CashbackWidget.TextType.MEDIUM -> ProgressStyledText.Medium(value.orEmpty(), color)
          CashbackWidget.TextType.BOLD -> ProgressStyledText.Bold(value.orEmpty(), color)
        }
      }
    }
}

/**
 * The loading flag, the collapsed flag and the widget list are derived from the state, and content
 * takes precedence over loading.
 */
fun LceStateGeneric<CashbackInfo, Throwable>.toUi(): PurchaseAmountProgressUi {
  // Copied into a local so that the null check below can smart-cast it.
  val content = this.content
  return when {
    isContent && content != null -> {
      // A missing flag counts as collapsed.
      val collapsed = content.collapsed ?: true
      // Stays null when the content has no widget list, and the model then carries null rather
      // than an empty list.
      val widgets = content.widgets?.map { widget ->
        when (widget) {
          is CashbackWidget.Header -> PurchaseAmountProgressUi.Widget.Header(
            widget.id,
            widget.collapsable,
            widget.text,
            widget.rightElement.let { rightElement ->
              when {
                // An Open element shows Collapsed only while collapsed, otherwise Expanded; a
                // Button becomes a link whatever the collapsed flag is, and any other element
                // shows Expanded.
                rightElement is CashbackWidget.Header.Element.Open && collapsed -> HeaderButtonState.Collapsed
                else -> when (rightElement) {
                  is CashbackWidget.Header.Element.Button -> HeaderButtonState.LinkButton(rightElement.value, rightElement.deeplink)
                  else -> HeaderButtonState.Expanded
                }
              }
            }

          )
          is CashbackWidget.CashbackSum -> PurchaseAmountProgressUi.Widget.AccumulatedCashback(
            widget.id,
            widget.collapsable,
            widget.text,
            "${widget.sum} ${widget.currency}"
          )
          is CashbackWidget.ChangePeriod -> PurchaseAmountProgressUi.Widget.ChangeMonth(
            widget.id,
            widget.collapsable,
            widget.text,
            widget.pointerDirection == CashbackWidget.PointerDirection.RIGHT,
            widget.deeplink,
            widget.currentMonth
          )
          is CashbackWidget.CurrentInfo -> PurchaseAmountProgressUi.Widget.CurrentLevel(
            widget.id,
            widget.collapsable,
            widget.left.text to "${widget.left.sum}${widget.left.currency}",
            widget.right.text to widget.right.value
          )
          is CashbackWidget.FixCashback -> PurchaseAmountProgressUi.Widget.Banner(
            widget.id,
            widget.collapsable,
            widget.title.toProgressStyledText(),
            widget.description.toProgressStyledText(),
            widget.right.toProgressStyledText(),
            widget.background
          )
          is CashbackWidget.NextLevelRemains -> PurchaseAmountProgressUi.Widget.NextLeverRemains(
            widget.id,
            widget.collapsable,
            widget.text,
            "${widget.sum} ${widget.currency}"
          )
          is CashbackWidget.ProgressBar -> PurchaseAmountProgressUi.Widget.Progress(
            widget.id,
            widget.collapsable,
            widget.items.map {
              // The title joins prefix, sum and currency with spaces, e.g. prefix "from", sum
              // 1000, currency "RUB" gives "from 1000 RUB".
              ProgressUi(
                it.fullness,
                "${it.prefix} ${it.sum} ${it.currency}",
                it.cashback
              )
            }
          )
        }
      }
      // Not loading, since content is ready.
      PurchaseAmountProgressUi(false, collapsed, widgets)
    }
    // Loading shows a spinner-state model, expanded, with no widgets; errors and content without
    // data fall to the all-false model below.
    isLoading -> PurchaseAmountProgressUi(true, false, null)
    else -> PurchaseAmountProgressUi(false, false, null)
  }
}
