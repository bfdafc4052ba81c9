/*
 * Builds a bottom-sheet dialog from an inflated view binding. It fills a title and two
 * descriptions, and shows each of its two buttons only when a label and click listener are
 * supplied for it.
 */
package card.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewUpdateNeedDialogBinding

/**
 * In each button pair the label comes first and the click listener second; passing null hides that
 * button.
 */
class UpdateNeedDialog(
    context: Context,
    title: String,
    actualDescription: CharSequence,
    currentDescription: CharSequence,
    positiveButtonContent: Pair<String, View.OnClickListener>?,
    negativeButtonContent: Pair<String, View.OnClickListener>?
) : BottomSheetDialog(context) {

    init {
        val binding = ViewUpdateNeedDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.title.text = title
        binding.actualDescription.text = actualDescription
        binding.currentDescription.text = currentDescription
        // A null pair hides the button and the run block below is skipped, so the button keeps its
        // inflated text and gets no listener.
        binding.positiveButton.isVisible = positiveButtonContent.isNotNull()
        positiveButtonContent?.run {
            binding.positiveButton.text = first
            binding.positiveButton.setOnClickListener(second)
        }
        binding.negativeButton.isVisible = negativeButtonContent.isNotNull()
        negativeButtonContent?.run {
            binding.negativeButton.text = first
            binding.negativeButton.setOnClickListener(second)
        }
    }
}
