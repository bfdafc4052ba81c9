package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

/**
 * The promo row above the category list: the same row as [CategoryListItemSimpleModelView], with
 * its name in the primary colour and a primary colour placeholder, as the promo tile of the grid.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CategoryListItemPromoModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CategoryListItemSimpleModelView(context, attrs, defStyleAttr) {

  init {
    setNameTextColor(ContextCompat.getColor(context, R.color.primary))
  }

  override fun setImage(imageUrl: String?) {
    // A blank URL becomes null, so only the placeholder is shown.
    Picasso.get()
        .load(imageUrl?.blankToNull())
        .placeholder(R.color.primary)
        .into(binding.image)
  }
}
