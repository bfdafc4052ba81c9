/*
 * Renders one row of the vertical category list: a horizontal item with an image, a name and a
 * product count, built in code. Every constructor runs initViews, which inflates the bound layout
 * into this view and sets click, focus, background, padding and a ripple foreground, so binding is
 * ready before Epoxy calls any property setter. Epoxy generates model methods for the annotated
 * setters, and clear removes the click listener when the row is recycled.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.setSelectableItemBackground
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewCategoryListItemBinding

/**
 * Epoxy creates this view itself with match-parent width and wrap-content height, so it needs no
 * layout params from the caller.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
open class CategoryListItemSimpleModelView : LinearLayout {

  lateinit var binding: ViewCategoryListItemBinding

  constructor(context: Context) : super(context) {
    initViews(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initViews(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initViews(context)
  }

  fun initViews(context: Context) {
    // Passing this view as the parent attaches the inflated children directly to this
    // LinearLayout, and binding holds references to them.
    LayoutInflater.from(context).also { inflater ->
      binding = ViewCategoryListItemBinding.inflate(inflater, this)
    }

    orientation = HORIZONTAL
    isClickable = true
    isFocusable = true
    setSelectableItemBackground()

    with(context.resources) {
      setPadding(getDimensionPixelOffset(R.dimen.dp16),
          getDimensionPixelOffset(R.dimen.dp12),
          getDimensionPixelOffset(R.dimen.dp16),
          getDimensionPixelOffset(R.dimen.dp12))
    }
    foreground = ContextCompat.getDrawable(context, R.drawable.bg_ripple_rectangle_gray_light_60)
  }

  @ModelProp
  open fun setImage(imageUrl: String?) {
    // The URL goes through blankToNull before loading, and the placeholder drawable shows in the
    // image view until Picasso delivers a result.
    Picasso.get()
        .load(imageUrl?.blankToNull())
        .placeholder(R.drawable.ic_category_placeholder)
        .into(binding.image)
  }

  @ModelProp
  fun setName(name: String) {
    binding.name.text = name
  }

  @ModelProp
  fun setProductCount(productCount: Int) {
    binding.productCount.text = productCount.toString()
  }

  @ModelProp
  fun setClickListener(listener: KeyedClickListener) {
    setOnClickListener(listener)
  }

  @Suppress("unused")
  fun setNameTextColor(color: Int) {
    binding.name.setTextColor(color)
  }

  /**
   * Clearing the listener on recycle stops a recycled row from firing the previous category's
   * KeyedClickListener before setClickListener binds a new one.
   */
  @OnViewRecycled
  fun clear() {
    setOnClickListener(null)
  }
}
