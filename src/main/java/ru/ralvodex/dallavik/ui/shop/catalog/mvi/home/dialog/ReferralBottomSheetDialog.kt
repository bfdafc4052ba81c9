/*
 * A bottom sheet that shows a referral offer: a title, a description, an image, a tappable code
 * with its own caption, and up to two buttons. All content is bound once in the constructor, and
 * views are hidden when their text or listener is missing. Every show re-registers a callback that
 * turns half-expanded into expanded.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.DialogReferralShareBinding

internal class ReferralBottomSheetDialog(
    context: Context,
    title: CharSequence,
    description: CharSequence,
    positiveButtonText: CharSequence? = null,
    negativeButtonText: CharSequence? = null,
    @DrawableRes image: Int,
    code: CharSequence?,
    codeAllCaps: Boolean = true,
    codeTextAppearance: Int,
    codeDescription: CharSequence?,
    codeClickListener: View.OnClickListener,
    positiveButtonClickListener: View.OnClickListener? = null,
    negativeButtonClickListener: View.OnClickListener? = null
) : BottomSheetDialog(context) {

    init {
        val binding = DialogReferralShareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setOnShowListener { setupBehavior() }

        binding.title.text = title
        binding.description.text = description

        binding.image.setImageResource(image)

        // The code row is hidden for a null or blank code, yet its text, style and click listener
        // are still bound.
        binding.codeLayout.isGone = code == null || code.isBlank()
        binding.refferalCode.text = code
        binding.refferalCode.isAllCaps = codeAllCaps
        binding.refferalCode.setTextAppearance(codeTextAppearance)
        binding.refferalCode.setOnClickListener(codeClickListener)

        binding.refferalDescription.text = codeDescription

        // A button shows only when it has both a listener and non-blank text. For example, the
        // text "Share" with a null listener leaves the button gone.
        binding.share.isGone = positiveButtonClickListener == null || (positiveButtonText == null || positiveButtonText.isBlank())
        binding.share.setOnClickListener(positiveButtonClickListener)
        binding.share.text = positiveButtonText

        binding.negativeButton.isGone = negativeButtonClickListener == null || (negativeButtonText == null || negativeButtonText.isBlank())
        binding.negativeButton.setOnClickListener(negativeButtonClickListener)
        binding.negativeButton.text = negativeButtonText
    }

    private val behaviorCallback by lazy { ReferralBottomSheetBehaviorCallback(behavior) }

    // Keeps the sheet out of the half-expanded state
    private fun setupBehavior() {
        // The show listener fires on each show, so removing before adding keeps a single
        // registration.
        behavior.removeBottomSheetCallback(behaviorCallback)
        behavior.addBottomSheetCallback(behaviorCallback)
    }

    companion object {
        const val defaultFlags = 0
    }
}
