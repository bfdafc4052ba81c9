/*
 * A bottom sheet that lists unavailable products, with a remove button and an optional back
 * button. The constructor inflates the view binding, fixes the root height, opens the sheet fully
 * expanded, and passes the product list to an Epoxy controller attached to the sheet's
 * RecyclerView. A sheet callback moves half-expanded to collapsed, collapsed to hidden, and hidden
 * to dismiss(), so dragging the sheet down closes the dialog rather than leaving it partly open.
 * setEnabled toggles dragging, cancelling and the root view's enabled flag together, while
 * setProgress changes only the remove button.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.DialogUnavailableProductsBinding
import util.getScreenHeight

class UnavailableProductsBottomSheetDialog(
        context: Context,
        height: Int,
        products: List<UnavailableProductModel>,
        title: String,
        subtitle: String,
        removeButtonListener: () -> Unit,
        removeButtonText: String? = null,
        backButtonListener: (() -> Unit)? = null,
        backButtonText: String? = null

) : BottomSheetDialog(context) {

    private val epoxyController = UnavailableProductsEpoxyController()

    private val binding = DialogUnavailableProductsBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // This must follow setContentView, which attaches the root and gives it layout params; a
        // root inflated without a parent has none.
        binding.root.layoutParams.height = height

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.dialogUnavailableProductsButtonRemove.run {
            setOnClickListener { removeButtonListener() }
            // A null text keeps the label defined in the layout.
            if (removeButtonText != null) text = removeButtonText
        }

        binding.dialogUnavailableProductsButtonBackToCart.run {
            // With no listener, the back button is removed from the layout entirely rather than
            // left as a dead button.
            visibility = if (backButtonListener != null) View.VISIBLE else View.GONE
            if (backButtonText != null) text = backButtonText
            setOnClickListener { backButtonListener?.invoke() }
        }

        binding.dialogUnavailableProductsTxtTitle.text = title
        binding.dialogUnavailableProductsTxtSubtitle.text = subtitle

        binding.dialogUnavailableProductsRecyclerView.setController(epoxyController)

        epoxyController.setData(products)
    }

    fun setEnabled(enabled: Boolean) {
        binding.root.isEnabled = enabled
        behavior.isDraggable = enabled
        setCancelable(enabled)
    }

    fun setProgress(showProgress: Boolean) {
        binding.dialogUnavailableProductsButtonRemove.showProgress = showProgress
    }
}

/**
 * The result is the screen height minus the dp116 dimension in pixels. For example, if that
 * dimension is 300px, a 2000px screen gives a 1700px sheet.
 */
fun Activity.getBottomSheetHeight(): Int = getScreenHeight() - resources.getDimensionPixelSize(R.dimen.dp116)
