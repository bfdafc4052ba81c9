/*
 * An Epoxy model view that renders one item as a card with text, source name, time and a source
 * icon loaded with Picasso. Each annotated setter writes one binding field. The icon load keeps
 * its Picasso target in a field, so that a rebind can cancel a load that is still pending before
 * it starts a new one.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewRaltalixModelBinding
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.toColor
import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class RaltalixModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) :
    CardView(context, attributeSet, defStyleInt) {
    private val binding: ViewRaltalixModelBinding
    /**
     * Picasso keeps only a weak reference to a Target, so this field keeps the anonymous target
     * alive until its load ends. It also lets the next setSourceImg call cancel that load.
     */
    private var sourceImgTarget: Target? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewRaltalixModelBinding.inflate(layoutInflater, this)
        setCardBackgroundColor(context.toColor(R.color.colorBackground))
        radius = resources.getDimension(R.dimen.dp12)
        cardElevation = resources.getDimension(R.dimen.dp6)
    }

    @ModelProp
    fun setContent(content: String) {
        binding.newsContent.text = content
    }

    @ModelProp
    fun setSource(source: String) {
        binding.newsSource.text = source
    }

    @ModelProp
    @SuppressLint("SetTextI18n")
    fun setTime(time: String) {
        binding.newsTime.text = "\u2022 $time"
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    @ModelProp
    fun setSourceImg(url: String?) {
        // Without this cancel, a slow load for the URL of an earlier bind could finish later and
        // put the wrong icon on a recycled card.
        sourceImgTarget?.let { Picasso.get().cancelRequest(it) }
        Picasso.get()
            .load(url?.blankToNull())
            .into(object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    // The request sets no placeholder, so this is usually null and clears the icon
                    // left from an earlier bind while the new one loads.
                    binding.newsIcon.setImageDrawable(placeHolderDrawable)
                }

                // A failed load is only logged, and the icon view keeps the image set before the
                // load.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    Timber.e(e)
                }

                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    binding.newsIcon.setImageBitmap(bitmap)
                }
            }.also { sourceImgTarget = it })
    }

    @ModelProp
    fun setWidth(width: Int) {
        layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT)
    }
}
