/*
 * Shows a game tile with a rounded preview image loaded by Picasso, plus a name that stands in
 * when there is no image. Epoxy sets the title, image and click listener props first. It calls
 * setup only once they are all in place, so setup reads the stored fields rather than taking
 * arguments.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.gaming.mvi.R
import ru.ralvodex.dallavik.ui.gaming.mvi.databinding.ViewGamingModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GamingModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    private val binding: ViewGamingModelBinding
    private var title: String? = null
    private var imageUrl: String? = null

    private val cornerRadius: Int

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewGamingModelBinding.inflate(inflater, this)

        // Pixel size of the dp8 dimension, used as the corner radius of the preview.
        cornerRadius = context.resources.getDimensionPixelSize(R.dimen.dp8)

        setBackgroundColor(ContextCompat.getColor(context, R.color.amp_transparent))
    }

    @AfterPropsSet
    fun setup() {
        // Blank or empty URLs count as missing, so a URL of a single space is treated like null.
        val imageUrl = this.imageUrl.takeIf { !it.isNullOrBlank() }

        // The name shows only when there is no usable URL. With a null URL, Picasso cancels the
        // load and shows just the placeholder, and it never calls the callback.
        binding.gameName.isVisible = imageUrl.isNull()
        binding.gameName.text = title
        Picasso.get()
            .load(imageUrl)
            .transform(RoundedCornersTransformation(cornerRadius, 0))
            .placeholder(R.drawable.ic_gaming_placeholder)
            .into(binding.gamePreview, object : Callback {
                override fun onSuccess() {}

                // A failed load shows the name instead, but only if title is non-null.
                override fun onError(e: Exception?) {
                    binding.gameName.isVisible = title.isNotNull()
                    binding.gameName.text = title
                }
            })
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    @ModelProp
    fun setImage(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    @ModelProp
    fun setTitle(title: String?) {
        this.title = title
    }
}
