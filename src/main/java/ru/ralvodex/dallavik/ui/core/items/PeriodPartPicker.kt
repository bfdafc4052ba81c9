/*
 * Epoxy row showing a title and a date; tapping the row opens a date picker dialog limited by
 * optional min and max dates. Epoxy props store the default date, the initial date and the bounds
 * in fields. showDatePicker reads those fields each time it builds a dialog. A picked date goes
 * back through setInitialDate, so both the label and the next dialog start from it. Only after
 * that is the date passed on to dateChangeListener.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.SparDatePickerDialog
import ru.ralvodex.dallavik.ui.core.databinding.PeriodPartPickerBinding
import ru.ralvodex.dallavik.ui.core.utils.createDatePicker
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate
import ru.ralvodex.dallavik.ui.core.utils.toCalendar

/**
 * Epoxy builds this view itself and gives it match-parent width and wrap-content height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PeriodPartPicker : FrameLayout {
    val binding: PeriodPartPickerBinding

    /**
     * Set through setDateChangeListener and called with each date picked in the dialog, after the
     * label has already been updated.
     */
    internal var dateChangeListener: ((LocalDate) -> Unit)? = null
    /**
     * The last picked or supplied date; it takes precedence over defaultDate for both the label
     * and the dialog's starting date.
     */
    private var initialDate: LocalDate? = null
    private var defaultDate: LocalDate? = null
    private var minDate: LocalDate? = null
    private var maxDate: LocalDate? = null
    internal var datePickerDialog: SparDatePickerDialog? = null
    /**
     * Set true when a dialog opens and cleared only by the second callback passed to
     * createDatePicker, so repeated taps in between open nothing.
     */
    internal var pickerOpened = false

    /**
     * Every constructor does the same setup: it inflates the layout into this view, paints the
     * background and makes the whole layout row open the picker.
     */
    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = PeriodPartPickerBinding.inflate(inflater, this)

        setBackgroundResource(R.color.colorBackground)
        binding.periodPartPickerLayout.setOnClickListener {
            showDatePicker(it)
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = PeriodPartPickerBinding.inflate(inflater, this)

        setBackgroundResource(R.color.colorBackground)
        binding.periodPartPickerLayout.setOnClickListener {
            showDatePicker(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = PeriodPartPickerBinding.inflate(inflater, this)

        setBackgroundResource(R.color.colorBackground)
        binding.periodPartPickerLayout.setOnClickListener {
            showDatePicker(it)
        }
    }

    @ModelProp
    fun setTitle(@StringRes textRes: Int) {
        binding.periodPartPickerTitle.setText(textRes)
    }

    @ModelProp
    fun setDefaultDate(date: LocalDate) {
        this.defaultDate = date

        // The default appears only while no initial date is set; with an initial date of 5 March
        // and a default of 1 January, 5 March stays on screen.
        val lastUsedDate = initialDate ?: date

        binding.periodPartPickerDate.text = lastUsedDate.formatAsSimpleDate()
    }

    @ModelProp
    fun setInitialDate(date: LocalDate?) {
        initialDate = date
        // A null date falls back to the default; if both are null, the label gets null text.
        binding.periodPartPickerDate.text = (date ?: defaultDate)?.format(dateFormatter)
    }

    @CallbackProp
    fun setDateChangeListener(listener: ((LocalDate) -> Unit)?) {
        dateChangeListener = listener
    }

    @ModelProp
    fun setMinDate(date: LocalDate?) {
        minDate = date
    }

    @ModelProp
    fun setMaxDate(date: LocalDate?) {
        maxDate = date
    }

    internal fun showDatePicker(view: View) {
        if (!pickerOpened) {
            pickerOpened = true

            datePickerDialog = createDatePicker(
                view.context,
                initialDate ?: defaultDate,
                { date ->
                    setInitialDate(date)
                    dateChangeListener?.invoke(date)
                },
                { pickerOpened = false }
            )

            // The dialog is positioned on the last picked date, or on the default date, or on today
            // if neither is set.
            val lastUsedDate = initialDate ?: defaultDate ?: LocalDate.now()

            val datePicker = datePickerDialog?.datePicker
            // With no maxDate, the upper bound is 1 January 2100, turned into epoch milliseconds
            // through toCalendar.
            datePicker?.maxDate = (maxDate ?: LocalDate.of(CENTURY_NEXT, Month.JANUARY, FIRST_DAY))
                .toCalendar().timeInMillis
            // With no minDate, the picker keeps its own lower bound.
            minDate?.let { datePicker?.minDate = it.toCalendar().timeInMillis }

            datePickerDialog?.updateDate(lastUsedDate)
            datePickerDialog?.show()
        }
    }

    @ModelProp
    fun setTag(tag: String) {
    }

    companion object {
        /**
         * Localized medium-style date format used for the label in setInitialDate, while
         * setDefaultDate formats through formatAsSimpleDate.
         */
        internal val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    }
}
