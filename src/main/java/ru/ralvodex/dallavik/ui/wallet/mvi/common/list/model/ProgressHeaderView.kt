/*
 * Draws a horizontal header row for an Epoxy list, with a title, an icon and a button description.
 * Epoxy builds a model from the annotated setters. setState controls the icon's angle and whether
 * the description is shown, and it fills the description text only in the link case. The click
 * listener is attached to the whole row, so a tap anywhere in it fires the callback.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.HeaderButtonState
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ModelProgressHeaderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProgressHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {
    /**
     * The two-argument binding inflate attaches the layout's children straight into this
     * LinearLayout, so they follow the orientation and gravity set below.
     */
    val binding = ModelProgressHeaderBinding.inflate(LayoutInflater.from(context), this)
    init {
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        resources.getDimensionPixelSize(R.dimen.dp12).also {
            // Only vertical padding of 12dp is added, converted to pixels, so the row's content
            // stays flush with the horizontal edges.
            setPadding(0, it, 0, it)
        }
    }

    /**
     * This option stops Epoxy from requiring HeaderButtonState to implement hashCode for this
     * prop.
     */
    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    fun setState(state: HeaderButtonState) {
        // The description is visible only for LinkButton. For Collapsed and Expanded it is hidden
        // and its old text is left in place.
        binding.buttonDescription.isVisible = state is HeaderButtonState.LinkButton
        binding.icon.apply {
            // Collapsed turns the icon to 90 degrees and Expanded turns it to 270, so a toggle
            // flips it half a turn. A link button resets it to 0 and fills in the description.
            rotation = when (state) {
                HeaderButtonState.Collapsed -> 90f
                HeaderButtonState.Expanded -> 270f
                is HeaderButtonState.LinkButton -> {
                    binding.buttonDescription.text = state.title
                    0f
                }
            }
        }
    }

    @ModelProp
    fun setTitle(title: String) {
        binding.title.text = title
    }

    @CallbackProp
    fun setClickListener(onClickListener: View.OnClickListener?) {
        setOnClickListener(onClickListener)
    }
}
