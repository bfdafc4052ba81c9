/*
 * Shows a padded, white banner with a title and a description, inflated from
 * product_rating_details_banner into this LinearLayout; Epoxy sets both texts and a click listener
 * that covers the whole banner.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.history.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class ProductRatingDetailsBannerModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflatedView: View

    init {
        // With this view passed as root, the layout is attached and this view itself is returned,
        // so later findViewById calls search the inflated children.
        inflatedView = inflate(context, R.layout.product_rating_details_banner, this)

        val padding8 = resources.getDimensionPixelSize(R.dimen.dp8)
        val padding16 = resources.getDimensionPixelSize(R.dimen.dp16)

        // Left, right and bottom use the dp16 size, and top uses the smaller dp8 one.
        setPadding(
            padding16,
            padding8,
            padding16,
            padding16,
        )

        setBackgroundColor(resources.getColor(R.color.white, null))
    }

    @TextProp
    fun setDescription(description: CharSequence?) {
        inflatedView.findViewById<AppCompatTextView>(R.id.description)
            .text = description

    }

    @CallbackProp
    fun setItemClickListener(clickListener: OnClickListener?) {
        // The listener is set on the banner itself rather than on a child, so a tap anywhere on it
        // fires.
        setOnClickListener(clickListener)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        inflatedView.findViewById<AppCompatTextView>(R.id.title)
            .text = title
    }
}
