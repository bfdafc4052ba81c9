/*
 * Shows a day caption over the operation list. setDate takes an epoch-millisecond timestamp and
 * shows the today string, the yesterday string, or a day-and-month text for any other day. The
 * text style and the vertical padding are set once in init.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DateHeaderModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H20_Bold)
        resources.getDimensionPixelSize(R.dimen.dp8).let { setPadding(0, it, 0, it) }
    }

    companion object {
        /**
         * Compares only the calendar date and ignores the time of day, so 00:05 and 23:55 on the
         * same date count as the same day.
         */
        private fun isSameDay(firstDate: LocalDateTime, secondDate: LocalDateTime): Boolean {
            return firstDate.dayOfMonth == secondDate.dayOfMonth
                && firstDate.monthValue == secondDate.monthValue
                && firstDate.year == secondDate.year
        }
    }

    @ModelProp
    fun setDate(date: Long) {
        // The operation time and now both use the device's default zone, so the day check is made
        // in local time.
        val operationDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(date), ZoneId.systemDefault())
        val today = LocalDateTime.now()
        val yesterday = today.minusDays(1)

        val headerText = when {
            isSameDay(operationDate, today) -> resources.getString(R.string.today)
            isSameDay(operationDate, yesterday) -> resources.getString(R.string.yesterday)
            else -> {
                // Gives a zero-padded day and the full month name in the default locale; for
                // example, 5 March becomes "05 March" in an English locale.
                val format = DateTimeFormatter.ofPattern("dd MMMM")
                operationDate.format(format)
            }
        }

        text = headerText
    }

}
