/*
 * A tappable row for the main screen in Epoxy lists, with an icon, a title and a chevron. Views
 * are looked up once at construction and kept in fields, so the prop setters only update them.
 * Clicks apply to the whole row. The chevron's rotation reflects a three-state expanded flag.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MainScreenButtonModelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    private val icon: AppCompatImageView
    private val chevron: AppCompatImageView
    private val title: MaterialTextView

    init {
        // Inflating with this as the root attaches the layout, so the lookups below find views
        // inside this row.
        val view = View.inflate(context, R.layout.view_main_screen_button_model_view,
                this)
        icon = view.findViewById(R.id.icon)
        chevron = view.findViewById(R.id.chevron)
        title = view.findViewById(R.id.title)
    }

    @ModelProp
    fun setExpandedState(isExpanded: Boolean?) {
        // Rotation in degrees: expanded gives 270, collapsed gives 90, and null keeps the drawable
        // unrotated.
        chevron.rotation = when (isExpanded) {
            true -> 270.0F
            false -> 90.0F
            null -> 0.0F
        }
    }

    /**
     * Being in the same group, the text and resource overloads count as one prop, so a model sets
     * the title one way or the other.
     */
    @ModelProp(group = "title")
    fun setTitle(titleValue: CharSequence) {
        title.text = titleValue
    }

    @ModelProp(group = "title")
    fun setTitle(@StringRes titleValue: Int) {
        title.setText(titleValue)
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        // The listener is set on the whole row rather than on a child view.
        this.setOnClickListener(listener)
    }

    @ModelProp
    fun setIconRes(@DrawableRes iconRes: Int) {
        icon.setImageResource(iconRes)
    }
}
