/*
 * An Epoxy row with a title, a description and a labelled switch. Padding and background are set
 * once in init. The switch gets a single fixed handler that forwards each change to whatever
 * listener the model last supplied. `setChecked` detaches that handler while it writes the state,
 * so only user toggles reach the model's callback.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.ViewDescriptionToggleModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DescriptionToggleModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    /**
     * Read at the moment of each toggle, so the order in which Epoxy calls `setChecked` and
     * `setCheckedChangeListener` does not matter. When it is null, changes are dropped.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    private val binding: ViewDescriptionToggleModelBinding =
        ViewDescriptionToggleModelBinding.inflate(LayoutInflater.from(context), this)

    // Forwards switch changes to the listener currently set from the model
    private val checkedChangeHandler: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
        }

    init {
        // Vertical padding is 18dp and horizontal padding is 16dp, both converted to pixels for
        // the current display density.
        val padding = resources.getDimensionPixelSize(R.dimen.dp18)
        val sidePadding = resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(sidePadding, padding, sidePadding, padding)
        setBackgroundColor(context.toColor(R.color.primary_gray_bg))
        binding.descriptionToggleOptionSwitch.setOnCheckedChangeListener(checkedChangeHandler)
    }

    @ModelProp
    fun setTitle(title: String) {
        binding.descriptionToggleTitle.text = title
    }

    @ModelProp
    fun setDescription(description: String) {
        binding.descriptionToggleDescription.text = description
    }

    @ModelProp
    fun setOptionTitle(optionTitle: String) {
        binding.descriptionToggleOptionTitle.text = optionTitle
    }

    /**
     * The handler is removed around the write because setting isChecked fires the listener. For
     * example, if the switch shows off and the model binds true, leaving the handler attached
     * would report a change the user never made back to the model.
     */
    @ModelProp
    fun setChecked(isChecked: Boolean) {
        val switch = binding.descriptionToggleOptionSwitch
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = isChecked
        switch.setOnCheckedChangeListener(checkedChangeHandler)
    }

    /**
     * This only stores the listener. The switch itself keeps `checkedChangeHandler`, which
     * forwards to this field.
     */
    @CallbackProp
    fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    companion object {
        const val defaultValue = 0
    }
}
