/*
 * A two-option radio group that works as an on/off switch. It inflates a layout with two
 * MaterialRadioButtons, styles them from XML attributes and exposes the selection as a Boolean.
 * isChecked reads which button id is checked. Writing it clicks the matching button, so the change
 * goes through the group's normal checked-change path. setOnCheckedChangeListener stores a Boolean
 * callback and registers a CheckedChangeListener built with this group.
 */
package ru.ralvodex.dallavik.ui.core.belmelor

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import belmelor.CheckedChangeListener
import ru.ralvodex.dallavik.ui.core.R

class BelmeLor @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    /**
     * Set by setOnCheckedChangeListener at the same time as CheckedChangeListener(this) is
     * registered. Nothing in this class invokes it directly.
     */
    var checkedChangeListener: ((Boolean) -> Unit)? = null

    private val onButton: MaterialRadioButton
    private val offButton: MaterialRadioButton
    /**
     * This is the shared selector: white text when checked, text_secondary otherwise. It is kept
     * as a field so setCompactMode can reapply it after setTextAppearance, which can override the
     * text color.
     */
    private val textColors: ColorStateList

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * Reads true only when onTrigger is the checked button. With no button checked it reads false.
     * Setting uses performClick, so group listeners react as they do for a tap.
     */
    var isChecked: Boolean
        get() = checkedRadioButtonId == R.id.onTrigger
        set(value) {
            (if (value) onButton else offButton).performClick()
        }

    init {
        // The inflated children are attached to this group, which lets the lookups below find both
        // triggers.
        inflate(context, R.layout.view_styled_switch, this)

        onButton = rootView.findViewById(R.id.onTrigger)
        offButton = rootView.findViewById(R.id.offTrigger)

        val padding = context.resources.getDimension(R.dimen.styled_switch_padding).toInt()

        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.bg_styled_switch)

        val colorStateStates =  arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, R.color.text_secondary)
        )

        textColors = ColorStateList(colorStateStates, colors)

        onButton.setTextColor(textColors)
        offButton.setTextColor(textColors)

        // defStyleAttr and defStyleRes are 0, so only attributes given in XML apply. Anything
        // missing falls back to the default passed to each get call.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BelmeLor, 0, 0)

        // A resource id of 0 means the attribute was absent. takeIf turns it into null so the
        // buttons keep their layout backgrounds.
        val backgroundId = styledAttributes.getResourceId(R.styleable.BelmeLor_switchBackground, 0).takeIf { it != 0 }

        backgroundId?.apply {
            onButton.setBackgroundResource(this)
            offButton.setBackgroundResource(this)
        }

        onButton.text = styledAttributes.getString(R.styleable.BelmeLor_textOn)
        offButton.text = styledAttributes.getString(R.styleable.BelmeLor_textOff)

        // Defaults to on. This runs during construction, before any listener can be registered.
        isChecked = styledAttributes.getBoolean(R.styleable.BelmeLor_checked, true)

        if (styledAttributes.getBoolean(R.styleable.BelmeLor_compactMode, false))
            setCompactMode(true)

        // Recycled only after every attribute read above.
        styledAttributes.recycle()
    }

    /**
     * Compact mode uses dp24 squares with H11 text; otherwise dp32 squares with H12 text. Both
     * width and height are written into the buttons' existing LayoutParams objects.
     */
    fun setCompactMode(isCompact: Boolean) {
        val (size, textAppearance) = if (isCompact)
            context.resources.getDimension(R.dimen.dp24).toInt() to R.style.TextAppearance_AppTheme_MuseoSansCyrl_H11
        else
            context.resources.getDimension(R.dimen.dp32).toInt() to R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12

        val set: (ViewGroup.LayoutParams) -> Unit = {params ->
            params.width = size
            params.height = size
        }

        onButton.setTextAppearance(textAppearance)
        offButton.setTextAppearance(textAppearance)

        // Reapplied because setTextAppearance may have replaced the selector colors.
        onButton.setTextColor(textColors)
        offButton.setTextColor(textColors)

        set(onButton.layoutParams)
        set(offButton.layoutParams)
    }

    /**
     * Both buttons are enabled or disabled along with the group.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        onButton.isEnabled = enabled
        offButton.isEnabled = enabled
    }

    /**
     * This is an overload taking a Kotlin lambda, not an override of the RadioGroup method.
     */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        checkedChangeListener = listener
        setOnCheckedChangeListener(CheckedChangeListener(this))
    }

}
