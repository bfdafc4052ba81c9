/*
 * Renders a vertically stacked, centred block with a title, a description and a button as a
 * full-width Epoxy row. The generated model binds each prop by calling the matching setter, and
 * each setter writes into views that are inflated once when the view is constructed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewKdpayInfoBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class KdPayInfoModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attributeSet, defStyleInt) {
    /**
     * Inflates the layout with this view as its parent, so the layout's children become children
     * of this LinearLayout, once per instance.
     */
    private val binding: ViewKdpayInfoBinding = ViewKdpayInfoBinding.inflate(LayoutInflater.from(context), this)

    @TextProp
    fun setDescription(text: CharSequence?) {
        binding.description.text = text
    }

    @TextProp
    fun setTitle(text: CharSequence?) {
        binding.title.text = text
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    @TextProp
    fun setButtonText(text: CharSequence?) {
        binding.button.text = text
    }

    @ModelProp
    fun setDrawableTop(drawableId: Int?) {
        // A null id skips the call, so the title's compound drawables are left as they already
        // were.
        if (drawableId != null) {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, drawableId),
                null,
                null
            )
        }
    }

    /**
     * Vertical orientation stacks the inflated children, and centre gravity centres them on both
     * axes.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
}
