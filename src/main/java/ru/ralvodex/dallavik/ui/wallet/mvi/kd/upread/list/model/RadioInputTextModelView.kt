/*
 * An Epoxy-bound radio button row that styles itself on construction and takes its checked state,
 * text and change listener as model props. The init block sets the button drawable, a two-state
 * tint, a text appearance and left padding. setCheckedChangeListener stores the listener in a
 * field as well as attaching it, so setButtonChecked can detach it, set the state and reattach it;
 * state pushed from the model therefore never reaches the listener.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.radiobutton.MaterialRadioButton
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class RadioInputTextModelView : MaterialRadioButton {

    var listener: CompoundButton.OnCheckedChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        setButtonDrawable(R.drawable.ic_radio_button)

        // Checked maps to secondary green and every other state to the disabled color;
        // ColorStateList takes the first state that matches.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            context.toColor(R.color.secondary_green),
            context.toColor(R.color.primary_disabled)
        )
        buttonTintList = ColorStateList(states, colors)
        setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H16)
        setPadding(resources.getDimensionPixelSize(R.dimen.dp12), 0, 0, 0)
    }

    // Detach the listener so that setting the state from the model does not fire it
    @ModelProp
    fun setButtonChecked(isChecked: Boolean) {
        setOnCheckedChangeListener(null)
        setChecked(isChecked)
        setOnCheckedChangeListener(listener)
    }

    /**
     * NullOnRecycle clears the listener when the view is recycled, and DoNotHash keeps a new
     * listener instance from counting as a model change.
     */
    @ModelProp(options = [ModelProp.Option.NullOnRecycle, ModelProp.Option.DoNotHash])
    fun setCheckedChangeListener(checkedChangeListener:  CompoundButton.OnCheckedChangeListener?) {
        this.listener = checkedChangeListener
        setOnCheckedChangeListener(checkedChangeListener)
    }

    @ModelProp
    fun setContent(text: String) {
        setText(text)
    }
}
