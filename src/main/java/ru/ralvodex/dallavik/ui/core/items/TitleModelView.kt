/*
 * A MaterialTextView used directly as an Epoxy model view for titles, given a fixed bold text
 * appearance when it is built. The two setTitle overloads share the "title" group, so a model sets
 * exactly one of them: either text or a string resource.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class TitleModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H16_Bold)
    }

    @ModelProp
    fun setPaddingHorizontal(@DimenRes hPaddingRes: Int?) {
        // A null resource skips padding and keeps what the view already has.
        hPaddingRes?.let {
            val hPadding = resources.getDimensionPixelSize(it)
            // Only horizontal padding is applied; top and bottom are reset to 0.
            setPadding(hPadding, 0, hPadding, 0)
        }
    }

    @ModelProp(group = "title")
    fun setTitle(title: CharSequence?) {
        setText(title)
    }

    @ModelProp(group = "title")
    fun setTitle(@StringRes title: Int) {
        setText(title)
    }
}
