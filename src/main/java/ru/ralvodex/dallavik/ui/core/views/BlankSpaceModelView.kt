/*
 * Renders a blank full-width strip painted with the colorBackground color, used as an Epoxy model
 * view for vertical spacing. Its height comes from a dimension resource that the generated model
 * passes in.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BlankSpaceModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(context.toColor(R.color.colorBackground))
    }

    @ModelProp
    fun setHeightResId(@DimenRes dimenRes: Int) {
        // This replaces the whole LayoutParams object, so any params assigned earlier are
        // discarded and the width always becomes MATCH_PARENT.
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(dimenRes)
        )
    }
}
