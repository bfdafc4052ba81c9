/*
 * Epoxy settings row with an icon, a title and a chevron whose rotation shows a three-state
 * expanded flag. The layout is inflated into this ConstraintLayout, and its three child views are
 * looked up once and kept in fields. The prop setters then write to those fields directly. The
 * dp16 dimension pads all four sides.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SettingsButtonModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {
    val iconView: AppCompatImageView
    val chevronView: AppCompatImageView
    val titleView: MaterialTextView

    init {
        val view = View.inflate(context, R.layout.view_settings_button_model_view, this)
        iconView = view.findViewById(R.id.icon)
        chevronView = view.findViewById(R.id.chevron)
        titleView = view.findViewById(R.id.title)

        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(padding, padding, padding, padding)
    }

    @ModelProp
    fun setExpandedState(isExpanded: Boolean?) {
        // null leaves the chevron unrotated at 0 degrees; true turns it to 270 and false to 90, so
        // a recycled row always loses its previous rotation.
        if (isExpanded != null) {
            if (isExpanded)
                chevronView.rotation = 270f
            else
                chevronView.rotation = 90f
        } else {
            chevronView.rotation = 0f
        }
    }

    /**
     * Both setTitle overloads share the title group, so Epoxy treats them as alternatives: a model
     * sets either a text or a string resource.
     */
    @ModelProp(
        group = "title"
    )
    fun setTitle(titleValue: CharSequence) {
        titleView.text = titleValue
    }

    @ModelProp(
        group = "title"
    )
    fun setTitle(@StringRes titleValue: Int) {
        titleView.setText(titleValue)
    }
    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        // The listener goes on the whole row, and null removes any earlier one.
        setOnClickListener(listener)
    }

    @ModelProp
    fun setIconRes(@DrawableRes iconRes: Int) {
        iconView.setImageResource(iconRes)
    }
}
