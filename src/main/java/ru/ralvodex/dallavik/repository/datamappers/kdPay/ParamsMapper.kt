package ru.ralvodex.dallavik.repository.datamappers.kdPay

import com.galnedex.wallet.domain.CashbackInfo
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackWidget

/**
 * collapsed is copied as is. A null widgets list stays null, and a list with no header becomes
 * null rather than empty.
 */
fun CashbackInfo.toDomain() = ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo(
    collapsed = collapsed,
    // Widgets are only kept when at least one header is present
    widgets = widgets?.map { it.toDomain() }?.mapNotNull { widget ->
        widget
    }?.takeIf { it.any { it is CashbackWidget.Header } }
)

/**
 * Returns null for an unknown name, and also when a forced field is null or a helper throws,
 * because the catch turns every Exception into null. For example, a cashback_sum whose sum param
 * has no currency yields null.
 */
fun CashbackInfo.Widget.toDomain(): CashbackWidget? = try {
    when (this.name) {
        "header" -> CashbackWidget.Header(
            id = id!!,
            collapsable = collapsable!!,
            text = Param.getValue(params, Param.TEXT)!!,
            rightElement = toHeaderElement(this, Param.RIGHT_ELEMENT)
        )
        "cashback_sum" -> CashbackWidget.CashbackSum(
            id = id!!,
            collapsable = collapsable!!,
            text = Param.getValue(params, Param.TEXT)!!,
            sum = Param.getValue(params, Param.SUM)!!,
            currency = Param.getCurrency(params, Param.SUM)!!
        )
        "change_period" -> CashbackWidget.ChangePeriod(
            id = id!!,
            collapsable = collapsable!!,
            text = text!!,
            pointerDirection = CashbackWidget.PointerDirection.getByItemName(pointerDirection)!!,
            currentMonth = currentMonth!!,
            deeplink = onClick?.takeIf { it.type == "deeplink" }?.value!!
        )
        "progress_bar" -> CashbackWidget.ProgressBar(
            id = id!!,
            collapsable = collapsable!!,
            items = items!!.map { item ->
                CashbackWidget.ProgressBar.Item(
                    prefix = item.prefix,
                    sum = item.sum,
                    currency = item.currency,
                    cashback = item.cashback,
                    fullness = item.fullness
                )
            }
        )
        "next_level_remains" -> CashbackWidget.NextLevelRemains(
            id = id!!,
            collapsable = collapsable!!,
            text = text!!,
            sum = sum!!,
            currency = currency!!
        )
        "current_info" -> CashbackWidget.CurrentInfo(
            id = id!!,
            collapsable = collapsable!!,
            left = left?.let {
                // Built only when left is present; otherwise the trailing !! throws and the whole
                // widget maps to null.
                CashbackWidget.CurrentInfo.Left(
                    sum = it.sum,
                    currency = it.currency,
                    text = it.text
                )
            }!!,
            right = right?.let {
                CashbackWidget.CurrentInfo.Right(
                    value = it.value,
                    text = it.text
                )
            }!!
        )
        "fix_cashback" -> CashbackWidget.FixCashback(
            id = id!!,
            collapsable = collapsable!!,
            title = toFixCashbackText(this, Param.TITLE),
            description = toFixCashbackText(this, Param.DESCRIPTION),
            right = toFixCashbackText(this, Param.RIGHT),
            background = Param.getBackground(this.params, Param.BACKGROUND)!!
        )
        else -> null
    }
} catch (e: Exception) {
    // A header whose right element has an unknown type also lands here, so it is dropped and can
    // leave the list without a header.
    null
}

/**
 * Nothing here is forced non-null, so a missing title, description or right param gives a Text
 * with null fontColor and value instead of dropping the widget.
 */
fun toFixCashbackText(widget: CashbackInfo.Widget, param: Param) =
    CashbackWidget.FixCashback.Text(
        type = CashbackWidget.TextType.getByItemName(Param.getType(widget.params, param)),
        fontColor = Param.getFontColor(widget.params, param),
        value = Param.getValue(widget.params, param)
    )

fun toHeaderElement(widget: CashbackInfo.Widget, param: Param): CashbackWidget.Header.Element {
    val type = Param.getType(widget.params, param)
    // button needs both a value and an onClick of type deeplink, and open carries no data. Any
    // other type, including a missing one, throws, so the header is dropped.
    return when (type) {
        "button" -> CashbackWidget.Header.Element.Button(
            value = Param.getValue(widget.params, param)!!,
            deeplink = Param.getDeeplink(widget.params, param)!!
        )
        "open" -> CashbackWidget.Header.Element.Open
        else -> throw Exception()
    }
}
