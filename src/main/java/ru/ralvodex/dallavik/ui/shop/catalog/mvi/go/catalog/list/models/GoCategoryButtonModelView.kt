/*
 * A full-width, wrap-height Epoxy row view that holds one button, with its title, background
 * colour and click listener set as model props. The view remembers its initial background so that
 * a later null colour can restore it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoViewCategoryButtonModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoCategoryButtonModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = R.attr.progressButtonStyleFaded
) : FrameLayout(context, attrs, defStyleInt) {
    /**
     * Passing this as the parent attaches the inflated layout's views directly under this
     * FrameLayout.
     */
    val binding = GoViewCategoryButtonModelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is captured once at construction and is null when the style gives no background, in
     * which case a null colour leaves the view with no background at all.
     */
    private val defaultBackground = background?.constantState

    @ModelProp
    fun setTitle(title: String) {
        binding.button.text = title
    }

    @ModelProp
    fun setBgColor(@ColorRes bgColor: Int?) {
        // A null colour restores the view's initial background, so a recycled view does not keep
        // an earlier row's colour.
        if (bgColor != null) {
            setBackgroundColor(context.toColor(bgColor))
        } else {
            background = defaultBackground?.newDrawable()
        }
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        // A null listener removes any earlier one from the button.
        binding.button.setOnClickListener(listener)
    }
}
