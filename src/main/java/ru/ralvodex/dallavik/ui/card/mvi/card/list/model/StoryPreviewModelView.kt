/*
 * Renders a story preview tile sized to its content, made of a Picasso-loaded background, a title
 * and a stroke frame that marks whether the story was seen. Each prop touches one view, so props
 * can be applied in any order. The title's visibility is decided by the color prop, not by the
 * text prop.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.StoryPreviewModelBinding
import ru.ralvodex.dallavik.ui.core.utils.blankToNull

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class StoryPreviewModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = StoryPreviewModelBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setBackgroundUrl(backgroundUrl: String?) {
        // The gray rounded drawable shows while loading and after a failure. into() replaces any
        // earlier request on this image view, so a recycled tile doesn't get a stale image.
        Picasso
            .get()
            .load(backgroundUrl?.blankToNull())
            .placeholder(R.drawable.bg_rectangle_corners_16dp_semi_light_gray)
            .error(R.drawable.bg_rectangle_corners_16dp_semi_light_gray)
            .into(binding.backgroundImage)
    }

    @ModelProp
    fun setIsShownStory(isShownStory: Boolean) {
        if (isShownStory) {
            // A seen story drops the stroke, and an unseen one gets the green rounded border.
            binding.strokeView.background = null
        } else {
            binding.strokeView.setBackgroundResource(R.drawable.bg_stroke_corners_16dp_green)
        }
    }

    @ModelProp
    fun setTextColor(textColor: String?) {
        // If parsing throws, for example on an unrecognised color string, the title is hidden
        // instead of failing the bind. A valid color makes the title visible again.
        try {
            binding.title.setTextColor(
                Color.parseColor(textColor)
            )
            binding.title.visibility = View.VISIBLE
        } catch (e: Exception) {
            binding.title.visibility = View.GONE
        }
    }

    @CallbackProp
    fun setClickStory(clickListener: OnClickListener?) {
        this.setOnClickListener(clickListener)
    }

    @TextProp
    fun setText(text: CharSequence?) {
        binding.title.text = text
    }
}
