/*
 * Builds one settings row as an Epoxy model view: a horizontal line holding an icon, a title and a
 * switch, inflated from a layout into this LinearLayout. The init block looks up the three child
 * views first, because every setter writes into them. Epoxy then binds the title, checked state,
 * icon and click callback through the annotated setters. The checked state flows in through
 * setChecked, while user changes flow out only through the click listener.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SettingsToggleModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

  val titleView: MaterialTextView
  val toggleSwitch: SwitchMaterial
  val iconView: AppCompatImageView

  init {
    // The inflated root is this view itself, so the lookups search the row's own children; let
    // runs its block exactly once, which allows the vals to be assigned inside it.
    View.inflate(context, R.layout.view_settings_toggle_model, this).let {
      titleView = it.findViewById(R.id.title)
      toggleSwitch = it.findViewById(R.id.toggle)
      iconView = it.findViewById(R.id.icon)
    }
    titleView.minHeight = resources.getDimensionPixelSize(R.dimen.dp30)
    titleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
    val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.dp16)
    setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    orientation = HORIZONTAL
    gravity = Gravity.CENTER
  }

  /**
   * Both title setters share this group, so a model supplies the title either as text or as a
   * string resource.
   */
  @ModelProp(group = "title")
  fun setTitle(title: CharSequence) {
    titleView.text = title
  }

  @ModelProp(group = "title")
  fun setTitle(@StringRes titleRes: Int) {
    titleView.setText(titleRes)
  }

  @ModelProp
  fun setChecked(checked: Boolean) {
    toggleSwitch.isChecked = checked
  }

  @CallbackProp
  fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
    // the change is reported on click only, so programmatic updates stay silent
    toggleSwitch.setOnClickListener { listener?.onCheckedChanged(toggleSwitch, toggleSwitch.isChecked) }
  }

  @ModelProp
  fun setIconRes(@DrawableRes iconRes: Int) {
    iconView.setImageResource(iconRes)
  }
}
