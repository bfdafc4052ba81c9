/*
 * Lets the user pick a whole-number sub-range either by dragging a two-thumb slider or by typing
 * into the from and to fields. Epoxy sets the range, the selected values and the title, then calls
 * setup, which sets the slider bounds and pushes the selection into both the labels and the
 * thumbs. User edits flow the other way: the changed selection is clamped, written back to the
 * fields and thumbs, and passed to the listener as (from, to). selectedFrom and selectedTo are the
 * shared state that both input paths read and write.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.slider.LabelFormatter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewFilterRangeSliderModelBinding
import java.text.DecimalFormat

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class FilterRangeSliderModelView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    val binding: ViewFilterRangeSliderModelBinding = ViewFilterRangeSliderModelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These hold the slider bounds and the current selection as rounded floats. The selection
     * starts at DEFAULT_VALUE until setValues runs.
     */
    var rangeFrom = 0f
    var rangeTo = 0f
    var selectedFrom = DEFAULT_VALUE.toFloat()
    var selectedTo = DEFAULT_VALUE.toFloat()

    private val decimalFormat by lazy(LazyThreadSafetyMode.NONE) {
        DecimalFormat("#")
    }

    init {
        with(binding) {
            slider.apply {
                stepSize = 1f
                labelBehavior = LabelFormatter.LABEL_GONE
            }
        }
        setPadding(0, context.resources.getDimension(R.dimen.dp12).toInt(), 0, context.resources.getDimension(R.dimen.dp24).toInt())

        // Apply the typed lower bound once the field loses focus
        binding.valueFrom.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Unparsable text keeps the old value. Otherwise, with range 0..100 and selectedTo
                // 80, typing 85.6 rounds to 86 and is capped to 80, so the lower bound never
                // passes the upper.
                selectedFrom = binding.valueFrom.text.toString().toFloatOrNull()?.round()
                    ?.coerceAtLeast(rangeFrom)?.coerceAtMost(selectedTo) ?: selectedFrom
                updateValueLabels()
                syncSliderValues()
                notifyValuesChanged()
            }
        }
        // Apply the typed upper bound once the field loses focus
        binding.valueTo.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                selectedTo = binding.valueTo.text.toString().toFloatOrNull()?.round()
                    ?.coerceAtMost(rangeTo)?.coerceAtLeast(selectedFrom) ?: selectedTo
                updateValueLabels()
                syncSliderValues()
                notifyValuesChanged()
            }
        }

        // Returning false keeps the IME's default action. Clearing focus fires the focus listener
        // above, which applies the typed value.
        val editorActionListener = TextView.OnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
            }
            false
        }

        binding.valueFrom.setOnEditorActionListener(editorActionListener)
        binding.valueTo.setOnEditorActionListener(editorActionListener)

        // Only user drags are handled, so the values set by syncSliderValues do not trigger a
        // second notification.
        binding.slider.addOnChangeListener { slider, _, fromUser ->
            if (fromUser) {
                selectedFrom = slider.values[0]
                selectedTo = slider.values[1]
                updateValueLabels()
                notifyValuesChanged()
            }
        }
    }

    fun updateValueLabels() {
        with(binding) {
            with(decimalFormat) {
                valueFrom.setText(format(selectedFrom))
                valueTo.setText(format(selectedTo))
            }
        }
    }

    @ModelProp
    fun setTitle(title: String) {
        binding.title.text = title
    }

    @ModelProp
    fun setRange(range: Pair<Float, Float>) {
        rangeFrom = range.first.round()
        rangeTo = range.second.round()
    }

    @ModelProp
    fun setValues(range: Pair<Float, Float>) {
        selectedFrom = range.first.round()
        selectedTo = range.second.round()
    }

    /**
     * Runs after every prop of a bind, so both the bounds and the selection are known. The bounds
     * are set before syncSliderValues so that the new values are checked against them.
     */
    @AfterPropsSet
    fun setup() {
        with(binding.slider) {
            valueFrom = rangeFrom
            // The slider needs valueTo above valueFrom, so a single-value range gets one step and is disabled.
            valueTo = if (rangeTo > rangeFrom) rangeTo else rangeFrom + 1f
            isEnabled = rangeTo > rangeFrom
        }
        updateValueLabels()
        syncSliderValues()
    }

    fun notifyValuesChanged() {
        onValuesChangedListener?.invoke(selectedFrom, selectedTo)
    }

    fun syncSliderValues() {
        binding.slider.values =
            listOf(selectedFrom, selectedTo)
    }
    /**
     * Math.rint rounds half to even, so 2.5 becomes 2 and 3.5 becomes 4, keeping values on the
     * slider's step of 1.
     */
    private fun Float.round(): Float = Math.rint(toDouble()).toFloat()

    @CallbackProp
    fun setOnValuesChangedListener(listener: ((from: Float, to: Float) -> Unit)?) {
        onValuesChangedListener = listener
    }

    private var onValuesChangedListener: ((from: Float, to: Float) -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
