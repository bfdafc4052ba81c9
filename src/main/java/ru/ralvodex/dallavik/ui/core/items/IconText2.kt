/*
 * Renders one Epoxy row from an IconText2Model: a title, an optional subtitle, an optional action
 * text and an icon inside a ConstraintLayout. The binding is inflated once at construction, and
 * the init block sets the background, vertical padding and minimum height. After that, each
 * setModel call pushes every model field onto its matching child view and installs or removes both
 * click listeners.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.IconText2Binding
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class IconText2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ZERO_VALUE = 0
    }

    /**
     * The two-argument inflate attaches the layout's children directly to this ConstraintLayout,
     * so the binding's views are the row's own children.
     */
    private val binding: IconText2Binding = IconText2Binding.inflate(LayoutInflater.from(context), this)

    init {
        val defaultMargin = resources.getDimensionPixelSize(R.dimen.dp8)
        val minHeight = resources.getDimensionPixelSize(R.dimen.dp56)
        setBackgroundResource(R.color.white)
        setPadding(ZERO_VALUE, defaultMargin, ZERO_VALUE, defaultMargin)
        setMinHeight(minHeight)
    }

    @ModelProp
    fun setModel(model: IconText2Model) {

        // Enabling the root does not reach the children, which is why each child's enabled flag is
        // set separately below.
        isEnabled = model.enabled

        // An Int is treated as a string resource id and a CharSequence as literal text; any other
        // type, null included, leaves the view's current text as it was.
        when (val textObject = model.title) {
            is Int -> binding.iconText2MainText.setText(textObject)
            is CharSequence -> binding.iconText2MainText.text = textObject
        }
        binding.iconText2MainText.isEnabled = model.titleEnabled
        binding.iconText2MainText.setTextColorByRes(model.titleColor)

        when (val textObject = model.subtitle) {
            is Int -> binding.iconText2Subtitle.setText(textObject)
            is CharSequence -> binding.iconText2Subtitle.text = textObject
        }
        // A null subtitle makes the elvis yield false, so the view is gone; a non-null one is
        // shown or hidden according to isNotNull().
        binding.iconText2Subtitle.isGone = !(model.subtitle?.isNotNull() ?: false)
        binding.iconText2Subtitle.isEnabled = model.subtitleEnabled
        binding.iconText2Subtitle.setTextColorByRes(model.subtitleTextColor)

        when (val textObject = model.action) {
            is Int -> binding.iconText2Action.setText(textObject)
            is CharSequence -> binding.iconText2Action.text = textObject
        }
        binding.iconText2Action.isVisible = model.actionVisible
        binding.iconText2Action.isEnabled = model.actionEnabled
        binding.iconText2Action.setTextColorByRes(model.actionTextColor)
        // The lambda reads model.actionListener at tap time; the null branch detaches any listener
        // left by a previously bound model, since Epoxy reuses views.
        if (model.actionListener == null) {
            binding.iconText2Action.setOnClickListener(null)
        } else {
            binding.iconText2Action.setOnClickListener { model.actionListener?.invoke() }
        }

        binding.iconText2Icon.isVisible = model.iconVisible
        // A null icon passes resource id 0 in place of a drawable id.
        binding.iconText2Icon.setImageResource(model.icon ?: 0)
        binding.iconText2Icon.isEnabled = model.iconEnabled

        // This uses the same install-or-detach pattern as the action listener, applied to the
        // whole row.
        if (model.clickListener == null) {
            this.setOnClickListener(null)
        } else {
            this.setOnClickListener { model.clickListener?.invoke() }
        }
    }

}
