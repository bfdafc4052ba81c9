/*
 * Promo variant of the grid tile. It loads its image with Picasso over a solid primary-colour
 * placeholder.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CategoryGridItemPromoModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCategoryGridItemModelView(context, attrs, defStyleAttr) {

    /**
     * Only success is reported back to the base class, which then hides the name. A load error is
     * just logged, so the name stays visible.
     */
    override fun loadImage(imageView: ImageView, imageUrl: String?, onSuccess: () -> Unit) {
        Picasso.get()
            .load(imageUrl?.blankToNull())
            .placeholder(R.color.primary)
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    onSuccess.invoke()
                }

                override fun onError(e: Exception?) {
                    Timber.e(e)
                }
            })
    }

}
