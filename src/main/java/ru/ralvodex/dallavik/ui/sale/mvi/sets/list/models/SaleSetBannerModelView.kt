/*
 * A full-width banner view whose title and background image Epoxy sets through the annotated
 * props. The image is loaded asynchronously with Coil, and the title's color follows how the load
 * ends: white on success, gray on error. saveViewState asks Epoxy to save and restore this view's
 * state when it is recycled.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SetsBannerBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
class SaleSetBannerModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: SetsBannerBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the inflated layout inside this LinearLayout. The
        // binding must exist before Epoxy calls any prop setter.
        binding = SetsBannerBinding.inflate(inflater, this)
    }

    @ModelProp
    fun setImageUrl(url: String?): Unit = with(binding) {
        with(saleSetBackground) {
            val request = ImageRequest.Builder(context)
                .apply {
                    data(url)
                    target(saleSetBackground)
                    error(R.drawable.ic_sale_set_error_background_horizontal)
                    // The gray placeholder fills the background until the request finishes.
                    placeholder(R.color.primary_gray_10)
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) = Unit
                        override fun onCancel(request: ImageRequest) = Unit
                        // A failed load shows the error drawable, and the title switches to gray
                        // so its color matches that background.
                        override fun onError(request: ImageRequest, throwable: Throwable) {
                            saleSetTitle.setTextColorByRes(R.color.primary_gray_50)
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            metadata: ImageResult.Metadata
                        ) {
                            // White is set only once the real image has loaded, so while the
                            // placeholder shows the title keeps whatever color it had before.
                            saleSetTitle.setTextColorByRes(R.color.white)
                        }
                    })
                }
                .build()

            val loader = Coil.imageLoader(context)
            // enqueue returns at once, and the listener callbacks above run later when the load
            // finishes.
            loader.enqueue(request)
        }
    }

    @TextProp
    fun setTitle(title: CharSequence?) = binding.saleSetTitle.setText(title)
}
