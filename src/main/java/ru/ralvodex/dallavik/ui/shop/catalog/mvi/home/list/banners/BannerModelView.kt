/*
 * Shows a banner card in an Epoxy list. After Epoxy has set both props, setup loads the url into
 * the image with Picasso and decides whether the name text is shown. The text appears when the url
 * is null or blank, and also later if Picasso reports a load error.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewBannerBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BannerModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    private val binding: ViewBannerBinding =
        ViewBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
        radius = context.resources.getDimension(R.dimen.dp12)
        cardElevation = 0f
    }

    @set:ModelProp
    var url: String? = null

    /**
     * NullOnRecycle makes Epoxy pass null here on recycle, so a reused card drops the previous
     * banner's click listener.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setClickListener(listener: KeyedClickListener?) {
        setOnClickListener(listener)
    }

    @set:ModelProp(ModelProp.Option.NullOnRecycle)
    var name: String? = null

    @AfterPropsSet
    fun setup() {
        Picasso.get()
            .load(url?.blankToNull())
            .placeholder(R.drawable.ic_banner_placeholder)
            .into(binding.image, object : Callback {
                override fun onSuccess() {}
                // This runs after setup has returned, so it can show the name even though the
                // check below hid it for a non-blank url.
                override fun onError(e: Exception?) {
                    binding.name.isVisible = true
                }
            })

        // Recomputed on every bind, so a recycled card does not keep visibility left over from an
        // earlier banner's load error.
        binding.name.isVisible = url.isNullOrBlank() && binding.name.isNotNull()
        binding.name.text = name
    }
}
