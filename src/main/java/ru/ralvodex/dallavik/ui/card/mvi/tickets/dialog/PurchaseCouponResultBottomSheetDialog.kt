/*
 * Shows a bottom sheet with an image above a title, a description and one action button, all
 * filled in from the constructor arguments while it is being constructed. The sheet is forced open
 * to full height each time it is shown.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.databinding.DialogPurchaseCouponResultBinding

class PurchaseCouponResultBottomSheetDialog(
    context: Context,
    @DrawableRes image: Int,
    title: String,
    description: String,
    button: kotlin.Pair<String, View.OnClickListener>
) : BottomSheetDialog(context) {

    val binding: DialogPurchaseCouponResultBinding = DialogPurchaseCouponResultBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Sets the image as the top compound drawable at its intrinsic size; a 0 in the other
        // slots leaves them empty.
        binding.title.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0)
        binding.title.text = title
        binding.description.text = description
        binding.button.text = button.first
        binding.button.setOnClickListener(button.second)
        setOnShowListener { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
