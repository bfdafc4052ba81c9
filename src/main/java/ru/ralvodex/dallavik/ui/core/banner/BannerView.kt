/*
 * Binds a BannerViewModel into a banner item with an HTML header and text, one shared text color,
 * an image and two click handlers that report the model id. The model prop is set to null on
 * recycle, and the null branch then releases the listeners and any pending image load.
 */
package ru.ralvodex.dallavik.ui.core.banner

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ItemBannerBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val binding: ItemBannerBinding

    init {
        binding = ItemBannerBinding.inflate(LayoutInflater.from(context), this)
    }
    
    companion object {
        const val ZERO = 0
    }

    /**
     * Epoxy calls this with null when the view is recycled, which takes the early-return branch
     * below.
     */
    @ModelProp(options = [ModelProp.Option.NullOnRecycle])
    fun setModel(model: BannerViewModel?) {
        with(binding) {
            if (model == null) {
                bannerRoot.setOnClickListener(null)
                bannerClose.setOnClickListener(null)
                Picasso.get().cancelRequest(bannerImage)
                return
            }

            bannerHeader.text = Html.fromHtml(model.header, 0)
            bannerText.text = Html.fromHtml(model.text, 0)

            // A missing color falls back to the fixed default, and a string that Color.parseColor
            // cannot read throws IllegalArgumentException.
            val textColor = Color.parseColor(model.textColor ?: "#24191B")
            bannerHeader.setTextColor(textColor)
            bannerText.setTextColor(textColor)

            model.imageUrl.let {
                if (!it.isNullOrBlank()) {
                    // fit() resizes the loaded image to the view's measured bounds.
                    Picasso.get().load(model.imageUrl).fit().into(bannerImage)
                } else {
                    // Cancelling stops an earlier URL load from later replacing the fallback
                    // drawable.
                    Picasso.get().cancelRequest(bannerImage)
                    bannerImage.setImageResource(R.drawable.ic_gaming_bg)
                }
            }

            // The lambdas read the listeners at click time, so a null listener makes the click do
            // nothing.
            bannerRoot.setOnClickListener { model.onClickListener?.invoke(model.id) }
            bannerClose.setOnClickListener { model.onCloseListener?.invoke(model.id) }
            bannerClose.isVisible = model.showCloseButton
        }
    }
}
