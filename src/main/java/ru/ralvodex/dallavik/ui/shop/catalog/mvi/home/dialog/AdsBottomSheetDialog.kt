/*
 * A bottom-sheet dialog that shows one ad in loading, content or error form, with a retry hook on
 * the error view. Callers push AdsState values into setState, which switches the title, text,
 * image, shimmer and error views; Empty changes nothing. Content fixes the root height to
 * sheetHeight, and registering a dismiss listener resets it to wrap-content. Each show
 * re-registers the drag callback on the sheet behavior.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.DialogAdsBottomSheetBinding

class AdsBottomSheetDialog(context: Context, val sheetHeight: Int) : BottomSheetDialog(context) {

    private val binding = DialogAdsBottomSheetBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setOnShowListener { setupBehavior() }
    }

    // Keeps the sheet expanded while the user drags it
    private val behaviorCallback by lazy { AdsBottomSheetBehaviorCallback(behavior) }

    private fun setupBehavior() {
        // The on-show listener runs on every show, so removing before adding keeps exactly one
        // registration of the callback.
        behavior.removeBottomSheetCallback(behaviorCallback)
        behavior.addBottomSheetCallback(behaviorCallback)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // This resets the root to wrap-content height whenever a listener is registered, not on
        // dismissal itself, undoing the fixed height that Content sets.
        binding.root.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        super.setOnDismissListener(listener)
    }

    fun setOnRetryListener(listener: () -> Unit) {
        binding.adsError.setButtonClickListener(listener)
    }

    fun setState(state: AdsState) {
        when (state) {
            is AdsState.Loading -> {
                // Loading hides the text and error views and shows the bundled placeholder image
                // under the shimmer.
                binding.adsTitle.visibility = View.GONE
                binding.adsContent.visibility = View.GONE
                binding.adsImage.visibility = View.VISIBLE
                binding.adsImage.setImageResource(R.drawable.ic_ads_placeholder)
                binding.adsPlaceholder.shimmer.visibility = View.VISIBLE
                binding.adsError.visibility = View.GONE
            }
            is AdsState.Content -> {
                binding.adsTitle.visibility = View.VISIBLE
                binding.adsTitle.text = state.title
                binding.adsContent.visibility = View.VISIBLE
                binding.adsContent.text = state.description
                binding.adsImage.visibility = View.VISIBLE
                // When url is null, or blankToNull returns null, Picasso makes no request and only
                // sets the placeholder.
                Picasso.get()
                    .load(state.url?.blankToNull())
                    .placeholder(R.drawable.ic_ads_placeholder)
                    .into(binding.adsImage)
                binding.adsPlaceholder.shimmer.visibility = View.GONE
                binding.adsError.visibility = View.GONE
                binding.root.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, sheetHeight)
            }
            is AdsState.Error -> {
                // Error hides the image too, but keeps whatever root height Content set earlier.
                binding.adsTitle.visibility = View.GONE
                binding.adsContent.visibility = View.GONE
                binding.adsImage.visibility = View.GONE
                binding.adsPlaceholder.shimmer.visibility = View.GONE
                binding.adsError.visibility = View.VISIBLE
                binding.adsError.setMessage(state.message)
            }
            is AdsState.Empty -> Unit
        }
    }

    sealed class AdsState {
        object Empty : AdsState()

        object Loading : AdsState()

        data class Content(val id: Long, val title: String, val description: String?, val url: String?) : AdsState()

        data class Error(val message: String?) : AdsState()

        /**
         * Error and Content count as equal when their hash codes match. Because url is not hashed,
         * two Content states that differ only in url are equal.
         */
        override fun equals(other: Any?): Boolean = when {
            this is Error -> (other as? Error)?.hashCode() == hashCode()
            this is Content -> (other as? Content)?.hashCode() == hashCode()
            else -> super.hashCode() == other.hashCode()
        }

        /**
         * Content sums the hashes of id, title and description, and a null description adds 0. For
         * example, Content(1, "A", null, u) hashes to 1 + 65 + 0 = 66.
         */
        override fun hashCode(): Int = when (this) {
            is Error -> message.hashCode()
            is Content -> id.hashCode() + title.hashCode() + description.hashCode()
            else -> super.hashCode()
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
