/*
 * Shows a clickable, centred tag with an optional remote image and a name. init inflates the
 * binding into this LinearLayout and applies the fixed styling once: height, padding, gravity,
 * background and a ripple foreground. The props only change what varies per item, namely image
 * visibility, text and the click listener. When the view is recycled, the listener is removed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSearchCategoryTagModelBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SearchCategoryTagModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  private val binding: ViewSearchCategoryTagModelBinding

  init {
    val layoutInflater = LayoutInflater.from(context)
    // Inflated with this view as the parent, so the tag's image and text live directly inside this
    // LinearLayout.
    binding = ViewSearchCategoryTagModelBinding.inflate(layoutInflater, this)

    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      context.resources.getDimension(R.dimen.search_category_height).toInt()
    )
    // getDimensionPixelOffset truncates to whole pixels, and the same value is used for all four
    // sides.
    val dp8 = context.resources.getDimensionPixelOffset(R.dimen.dp8)
    setPadding(dp8, dp8, dp8, dp8)
    gravity = Gravity.CENTER
    minimumHeight = context.resources.getDimension(R.dimen.dp60).toInt()
    setBackgroundResource(R.drawable.bg_stroke_corners_8dp_gray_light)
    // newDrawable().mutate() gives this view its own copy, so its pressed and ripple state is not
    // shared with other views that use the same resource. If any step returns null, the foreground
    // ends up null.
    foreground = ContextCompat.getDrawable(
      context, R.drawable.bg_stroke_corners_8dp_light_gray_60_ripple
    )
      ?.constantState
      ?.newDrawable()
      ?.mutate()
  }

  @ModelProp
  fun setImage(image: String?) {
    binding.apply {
      // A null, empty or whitespace-only URL hides the image with GONE, so it takes no space and
      // the text alone stays centred.
      if (image.isNullOrBlank()) {
        searchCategoryImage.visibility = View.GONE
      } else {
        searchCategoryImage.visibility = View.VISIBLE
        // Picasso loads asynchronously, so the image appears after the view has already been
        // bound.
        Picasso.get().load(image).into(binding.searchCategoryImage)
      }
    }
  }

  @ModelProp
  fun setName(name: String) {
    binding.searchCategoryText.text = name
  }

  @OnViewRecycled
  fun clear() {
    setKeyedListener(null)
  }

  @ModelProp
  fun setKeyedListener(keyedListener: KeyedClickListener?) {
    // KeyedClickListener is passed straight to setOnClickListener, so it acts as the view's click
    // handler.
    setOnClickListener(keyedListener)
  }
}
