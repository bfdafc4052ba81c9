/*
 * A full-width text row that shows a shared cart description, styled once at construction and
 * given its text through the single description prop.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SharedCartDescriptionModelView : MaterialTextView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

  constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

  @ModelProp
  fun setDescription(description: String) {
    text = description
  }

  init {
    // The style is applied in init, so every constructor gets it.
    setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H14_Secondary)
    // The dp16 size pads the left, top and right, and the smaller dp8 size pads the bottom.
    context.resources.getDimensionPixelSize(R.dimen.dp16).let { padding ->
      setPadding(padding, padding, padding, context.resources.getDimensionPixelSize(R.dimen.dp8))
    }
  }

}
