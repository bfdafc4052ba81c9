/*
 * Binds a loyalty status card made of texts, colors and a progress image that may be an SVG. Most
 * props write straight into views of the inflated binding. Two fields carry state between calls:
 * userStatus is written by setUserStatus and read when the progress image finishes loading, and
 * progressImageRequest holds the pending load so the next call can cancel it. The VIP check runs
 * at load completion, so the status current at that moment decides whether the progress strip
 * scrolls to its right end.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.load
import coil.request.Disposable
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.Target
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressButton
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewLoyaltyStatusInfoModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LoyaltyProgressModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLoyaltyStatusInfoModelBinding.inflate(LayoutInflater.from(context), this)
    private var userStatus: String? = null

    /**
     * Disposing the stored handle stops an older load from reaching the target after the view has
     * been rebound.
     */
    private var progressImageRequest: Disposable? = null

    @ModelProp
    fun setStatusSumTitle(statusSumTitle: List<String>) {
        // Uses the default ", " separator, so ["Sum", "year"] shows as "Sum, year", and an empty
        // list gives empty text.
        binding.statusSumTitle.text = statusSumTitle.joinToString()
    }

    @ModelProp
    fun setStatusSumValue(statusSumValue: String) {
        binding.statusSumValue.text = statusSumValue
    }

    @ModelProp
    fun setUserStatus(status: String) {
        binding.userStatus.text = status
        userStatus = status
    }

    @ModelProp
    fun setMonth(month: String) {
        binding.month.text = month
    }

    @ModelProp
    fun setDetails(details: String) {
        binding.details.text = details
    }

    @ModelProp
    fun setDetailsActionType(actionType: LoyaltyProgressButton.ActionType?) {
        //НЕТ РЕАЛИЗАЦИИ
    }

    @CallbackProp
    fun setDetailsOnClickListener(clickListener: OnClickListener?) {
        binding.details.setOnClickListener(clickListener)
    }

    @ModelProp
    fun setStatusRestTitle(statusRestTitle: Pair<List<String>, List<String>>) {
        // first holds the words and second holds a style tag for the word at the same index. Only
        // the tag "bold" makes a word bold, and a style list shorter than the word list throws on
        // indexing.
        val wordsList: MutableList<String> = statusRestTitle.first.toMutableList()
        val styleList: MutableList<String> = statusRestTitle.second.toMutableList()
        val statusRestTitleStringBuilder = SpannableStringBuilder()

        wordsList.forEachIndexed { index, word ->
            statusRestTitleStringBuilder.append("$word ")
            val isBold = styleList[index] == "bold"
            // Each word is appended with a trailing space, so trimming drops that space and the
            // span starts at the word's first character. For ["Up", "to"], the first span covers
            // 0..3 ("Up "); the second has builder length 6 and trimmed length 5, so it covers
            // 5-2=3..6 ("to ").
            statusRestTitleStringBuilder.setSpan(
                StyleSpan(if (isBold) Typeface.BOLD else Typeface.NORMAL),
                (statusRestTitleStringBuilder.trim().length - word.length),
                statusRestTitleStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The trim removes the space after the last word. Trim returns a subsequence of the
        // builder, so the spans carry over.
        binding.statusRestTitle.text = statusRestTitleStringBuilder.trim()
    }

    @ModelProp
    fun setStatusRestValue(statusRestValue: String) {
        binding.statusRestValue.text = statusRestValue
    }

    @ModelProp
    fun setProgressImage(imageUrl: String?) {
        // A new loader with an SVG decoder is built on every call, so SVG URLs can be decoded.
        val builder = ImageLoader.Builder(context)
        val componentRegistry = ComponentRegistry.Builder()
            .add(SvgDecoder(context))
            .build()
        val imageLoader = builder.componentRegistry(componentRegistry).build()
        progressImageRequest?.dispose()
        val request = ImageRequest
            .Builder(context)
            .data(imageUrl)
            .scale(Scale.FIT)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    // The drawable passed to onSuccess is not used. Success starts a second load
                    // of the same URL into the progress image through the same loader, with
                    // crossfade.
                    binding.progressImage.load(imageUrl, imageLoader) {
                        crossfade(true)
                    }
                    if(userStatus == "VIP") {
                        //Скролл, так как прогресс только на VIP карте нужно скроллить к концу
                        binding.progressScrollView.postDelayed(
                            {
                                binding.progressScrollView.fullScroll(View.FOCUS_RIGHT)
                            },
                            FULL_SCROLL_DELAY
                        )
                    }
                }

                override fun onError(error: Drawable?) {
                    //НЕТ РЕАЛИЗАЦИИ
                }

                override fun onStart(placeholder: Drawable?) {
                    //НЕТ РЕАЛИЗАЦИИ
                }
            })
            .build()
        progressImageRequest = imageLoader.enqueue(request)
    }

    @ModelProp
    fun setDetailsBackgroundColor(color: String?) {
        // A null color falls back to the default hex value. A non-null string that parseColor
        // cannot read throws IllegalArgumentException out of this setter, and the other color
        // setters below share the same rule.
        binding.details.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(color ?: DEFAULT_DETAILS_BACKGROUND_COLOR))
    }

    @ModelProp
    fun setDetailsTextColor(color: String?) {
        binding.details.setTextColor(
            Color.parseColor(
                color ?: DEFAULT_DETAILS_TEXT_COLOR
            )
        )
    }

    @ModelProp
    fun setUserStatusTextColor(color: String?) {
        binding.userStatus.setTextColor(
            Color.parseColor(
                color ?: DEFAULT_TEXT_COLOR
            )
        )
    }

    @ModelProp
    fun setMonthTextColor(color: String?) {
        binding.month.setTextColor(
            Color.parseColor(
                color ?: DEFAULT_TEXT_COLOR
            )
        )
    }

    companion object {
        private const val DEFAULT_DETAILS_BACKGROUND_COLOR = "#FFEDE5"
        private const val DEFAULT_DETAILS_TEXT_COLOR = "#FE5000"
        private const val DEFAULT_TEXT_COLOR = "#000000"
        private const val FULL_SCROLL_DELAY = 200L
    }
}
