/*
 * A horizontal counter widget with plus and minus buttons around an editable field, inflated from
 * view_counter. Button taps and the typed value are only reported through counterListener, and the
 * view never changes the number itself. The owner computes the new value, writes it back with
 * setText and enables or disables the buttons. A typed value is delivered only when the field
 * loses focus, whether that happens through the Done action, the back key or a focus move.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.mappers2.ClearFocusOnDoneListener
import ru.ralvodex.dallavik.ui.core.R

class CounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val plusButton: AppCompatImageView
    private val minusButton: AppCompatImageView
    private val editText: CustomTextInputEditText

    var counterListener: CounterListener? = null

    init {
        // inflate with this as the root attaches the layout's children directly to this view
        // before they are looked up.
        val layout = inflate(context, R.layout.view_counter, this)
        plusButton = layout.findViewById(R.id.view_counter_plus_btn)
        minusButton = layout.findViewById(R.id.view_counter_minus_btn)
        editText = layout.findViewById(R.id.view_counter_edit_text)

        // Without XML attributes, for example when the view is created in code, the drawables
        // defined in the layout stay in place.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.CounterView)

            attributes.getDrawable(R.styleable.CounterView_increment_drawable)?.let {
                plusButton.setImageDrawable(it)
            }
            attributes.getDrawable(R.styleable.CounterView_decrement_drawable)?.let {
                minusButton.setImageDrawable(it)
            }

            attributes.recycle()
        }

        orientation = HORIZONTAL

        plusButton.setOnClickListener {
            counterListener?.onIncClick()
        }
        minusButton.setOnClickListener {
            counterListener?.onDecClick()
        }

        // The back key is seen here before the keyboard consumes it, so dismissing the keyboard
        // also clears focus and triggers the value report below.
        editText.setKeyPreImeListener { keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                editText.clearFocus()
            }
        }

        editText.setOnEditorActionListener(ClearFocusOnDoneListener())
        // The raw text is passed on unparsed, and it may be empty, so validation is left to the
        // listener.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) counterListener?.onValueChanged(editText.text.toString())
        }
    }


    /**
     * Nothing happens if the text already matches, and otherwise the cursor moves to the end.
     */
    fun setText(text: String?) {
        editText.setTextWithoutTriggeringListener(text)
    }

    fun setPlusButtonEnabled(isEnabled: Boolean) {
        plusButton.isEnabled = isEnabled
    }

    fun setMinusButtonEnabled(isEnabled: Boolean) {
        minusButton.isEnabled = isEnabled
    }

    fun setMaxTextLength(maxTextLength: Int) {
        // This replaces every existing input filter, not just a previous length limit.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxTextLength))
    }
}
