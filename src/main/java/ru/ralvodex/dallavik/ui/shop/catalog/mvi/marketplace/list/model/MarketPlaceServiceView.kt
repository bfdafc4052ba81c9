/*
 * Card for one marketplace service whose content Epoxy sets through the annotated setters, using
 * values taken from the controller's models. Images are loaded with Picasso into the bound views.
 * Each optional text is hidden when its value is null. The card has no elevation and takes its
 * corner radius from dp16.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewMarketplaceItemModelBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class MarketPlaceServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : CardView(context, attrs, defStyleInt) {

    private val binding: ViewMarketplaceItemModelBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the inflated layout directly inside the card.
        binding = ViewMarketplaceItemModelBinding.inflate(inflater, this)

        cardElevation = 0f
        radius = resources.getDimension(R.dimen.dp16)
    }

    @ModelProp
    fun setBackground(url: String?) {
        // A non-null url is loaded after blankToNull().
        if (url != null) {
            Picasso
                .get()
                .load(url.blankToNull())
                .into(binding.bgView)
        } else {
            // When the url is null, any pending load for this recycled view is cancelled first, so
            // an image requested for an earlier service cannot land after the primary-colour
            // fallback is shown.
            Picasso.get().cancelRequest(binding.bgView)
            binding.bgView.setImageDrawable(null)
            binding.bgView.setBackgroundColor(context.toColor(R.color.colorPrimary))
        }
    }

    @ModelProp
    fun setDeliveryPrice(deliveryPrice: String?) {
        // The view is shown only when isNotNull() holds for the value; otherwise it becomes GONE
        // and takes no space. The same rule applies to time and minPrice.
        binding.delivery.visibility = if (deliveryPrice.isNotNull()) View.VISIBLE else View.GONE
        binding.delivery.text = deliveryPrice
    }

    @ModelProp
    fun setDeliveryTime(deliveryTime: String?) {
        binding.time.visibility = if (deliveryTime.isNotNull()) View.VISIBLE else View.GONE
        binding.time.text = deliveryTime
    }

    @ModelProp
    fun setDescription(description: String) {
        binding.description.text = description
    }

    @ModelProp
    fun setLogo(url: String?) {
        // The url may be null here, and the service logo drawable shows while the image loads.
        Picasso
            .get()
            .load(url?.blankToNull())
            .placeholder(R.drawable.ic_service_logo)
            .into(binding.logo)
    }

    @ModelProp
    fun setMinPrice(minPrice: String?) {
        binding.minPrice.visibility = if (minPrice.isNotNull()) View.VISIBLE else View.GONE
        binding.minPrice.text = minPrice
    }

    @ModelProp
    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * With DoNotHash, a new listener lambda on every build does not count as a model change. With
     * NullOnRecycle, the view gets null on recycle, which drops the captured service.
     */
    @ModelProp(
        options = [ModelProp.Option.DoNotHash, ModelProp.Option.NullOnRecycle]
    )
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
