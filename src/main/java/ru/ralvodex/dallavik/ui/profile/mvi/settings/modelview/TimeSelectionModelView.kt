/*
 * A horizontal Epoxy row with a title and a time input of at least 72dp height. The title comes
 * from either text or a string resource. The time is shown as text, or left empty when null.
 * Clicks on the input go to the model's callback. Whenever the input loses focus or gets an editor
 * action, `validateTime` parses its text as hours and minutes inside a try that catches any
 * exception.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import org.threeten.bp.LocalTime

import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.ViewTimeSelectionBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TimeSelectionModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleInt) {

    private val binding: ViewTimeSelectionBinding =
        ViewTimeSelectionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = resources.getDimensionPixelSize(R.dimen.dp72)
        // Runs only when focus leaves the input, not when it arrives.
        binding.input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validateTime(this)
        }
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still proceeds after the check.
        binding.input.setOnEditorActionListener { _, _, _ ->
            validateTime(this)
            false
        }
    }

    /**
     * These two setters share the "title" group, so the model applies only one of them per bind.
     */
    @ModelProp(group = "title")
    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    @ModelProp(group = "title")
    fun setTitle(@StringRes titleRes: Int) {
        binding.title.setText(titleRes)
    }

    /**
     * `LocalTime.toString` drops zero seconds: 9:05 shows as "09:05", but 9:05:30 shows as
     * "09:05:30".
     */
    @ModelProp
    fun setTime(time: LocalTime?) {
        binding.input.setText(time?.toString() ?: "")
    }

    @CallbackProp
    fun setOnTimeClicked(listener: OnClickListener?) {
        binding.input.setOnClickListener(listener)
    }

    companion object {
        const val defaultValue = 0

        /**
         * The text is split on ':' and only the first two parts are used. "07:30:15" parses as
         * 7:30. "730" has no second part, so `split[1]` throws. Hours must be 0–23 and minutes
         * 0–59, so "9:75" makes `LocalTime.of` throw. Every such exception is caught here.
         */
        fun validateTime(view: TimeSelectionModelView) {
            try {
                val split = view.binding.input.text.toString().split(':')
                LocalTime.of(split[0].toInt(), split[1].toInt())
            } catch (e: Exception) {
                // Input is not a valid "hours:minutes" time
            }
        }
    }
}
