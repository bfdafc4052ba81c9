/*
 * Shows one product card image as a view generated into an Epoxy model. Epoxy passes the url
 * through setUrl, then calls setup once all props are set. setup loads the url with Picasso into
 * this view, with rounded corners and a placeholder while it loads. A failed load is only logged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.image.model

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoProductCardImageModelView @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null, defStyleInt: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleInt) {
  private var url: String? = null

  private val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp12)

  init {
    minimumHeight = resources.getDimension(R.dimen.product_card_image_height).toInt()
    // Fills the parent's width, with a fixed height that matches the minimum height set above.
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.product_card_image_height).toInt())
    scaleType = ImageView.ScaleType.FIT_CENTER
  }

  @AfterPropsSet
  fun setup() {
    // The url goes through blankToNull before it is loaded. setup can rely on url being current
    // because Epoxy runs @AfterPropsSet only after setUrl.
    Picasso.get().load(url?.blankToNull())
      .transform(RoundedCornersTransformation(cornerRadius, 0))
      .placeholder(R.drawable.ic_product_item_image_placeholder)
      .into(this, object : Callback {
        override fun onSuccess() {}
        override fun onError(e: Exception?) {
          Timber.e(e)
        }
      })
  }

  @ModelProp
  fun setUrl(url: String?) {
    this.url = url
  }
}
