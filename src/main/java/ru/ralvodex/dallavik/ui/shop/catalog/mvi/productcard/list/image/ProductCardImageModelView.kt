/*
 * Displays one product image as an Epoxy model view, loading its url prop through Picasso with a
 * placeholder and an optional blur. Epoxy sets url and shouldBlurImages and then calls setup,
 * which starts the load once both props are known. The view itself has a fixed height and
 * horizontal padding.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.image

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
import jp.wasabeef.picasso.transformations.BlurTransformation
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProductCardImageModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleInt) {

    companion object {
        const val BLUR_RADIUS = 16
    }

    @set:ModelProp
    var url: String? = null

    @set:ModelProp
    var shouldBlurImages: Boolean = false

    init {
        // Minimum height and layout height both come from product_card_image_height, so the row
        // keeps that height even before an image has loaded.
        setMinimumHeight(resources.getDimension(R.dimen.product_card_image_height).toInt())
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.product_card_image_height).toInt()
        )
        val horizontalMargin = resources.getDimension(R.dimen.dp16).toInt()
        setPadding(horizontalMargin, 0, horizontalMargin, 0)
        setLayoutParams(layoutParams)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    @AfterPropsSet
    fun setup() {
        val creator = Picasso.get()
            .load(url?.blankToNull())
            .placeholder(R.drawable.ic_product_placeholder_136x106)
        // transform adds to the same request, so its result is not reassigned; BLUR_RADIUS of 16
        // sets how strong the blur is.
        if (shouldBlurImages) {
            creator.transform(BlurTransformation(context, BLUR_RADIUS))
        }
        creator.into(this, object : Callback {
            override fun onSuccess() {
            }

            // Load failures are only logged.
            override fun onError(t: Exception?) {
                Timber.e(t)
            }
        })
    }
}
