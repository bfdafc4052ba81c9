/*
 * Renders one full-width list row as a single text view with an icon drawn to the left of its
 * title. Epoxy generates the model from the annotated setters. The init block sets the text style,
 * vertical centering, icon gap and vertical padding once per view, so the setters only change the
 * icon, the text and click handling.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.card.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class IconTextRModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    @ModelProp
    fun setIcon(@DrawableRes icon: Int) {
        // The id fills the left slot, and zero in the other three slots leaves them empty.
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    @ModelProp
    fun setTitle(string: String) {
        this.text = string
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    init {
        setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H16)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp12)
        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(0, padding, 0, padding)
    }

}
