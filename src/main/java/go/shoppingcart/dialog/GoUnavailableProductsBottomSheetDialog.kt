/*
 * Shows unavailable cart products in a bottom sheet with a remove button and an optional back
 * button. The constructor inflates the layout, fixes its height, opens the sheet fully expanded
 * and binds the title, subtitle and product rows. A state callback moves any half-expanded or
 * collapsed state on toward hidden, and hidden dismisses the dialog. Callers use setEnabled and
 * setProgress after construction to lock the sheet or show progress on the remove button.
 */
package go.shoppingcart.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import go.shoppingcart.list.itemview.GoUnavailableItemViewModel_

import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.DialogUnavailableProductsBinding
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductModel

class GoUnavailableProductsBottomSheetDialog(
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

    /**
     * Set once in init and read later by setEnabled and setProgress.
     */
    private val binding: DialogUnavailableProductsBinding


    init {
        val inflater = LayoutInflater.from(context)
        binding = DialogUnavailableProductsBinding.inflate(inflater)
        setContentView(binding.root)

        // Comes after setContentView, because an inflated root with no parent has no layout params
        // until the dialog attaches it.
        binding.root.layoutParams.height = height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Chains downward drags, so half-expanded goes to collapsed, then to hidden, then
                // to dismiss, and the sheet never rests partly open.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // do nothing
            }
        })

        binding.dialogUnavailableProductsButtonRemove.apply {
            setOnClickListener { removeButtonListener() }
            // When the text is null, the label from the layout stays.
            removeButtonText?.also { text = it }

        }
        binding.dialogUnavailableProductsButtonBackToCart.apply {
            // The back button appears only when a listener is given, so its click handler never
            // runs without one.
            isVisible = backButtonListener != null
            backButtonText?.also { text = it }
            setOnClickListener { backButtonListener?.invoke() }
        }
        binding.dialogUnavailableProductsTxtTitle.text = title
        binding.dialogUnavailableProductsTxtSubtitle.text = subtitle
        binding.dialogUnavailableProductsTxtTitle.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
        // Each product becomes one row model, with the product id as the Epoxy id that tells rows
        // apart across updates.
        binding.dialogUnavailableProductsRecyclerView.setModels(products.map { unavailableProduct ->
            GoUnavailableItemViewModel_().apply {
                id(unavailableProduct.id)
                name(unavailableProduct.name)
                itemImageUrl(unavailableProduct.image)
                extendedMode(true)
                productUnit(unavailableProduct.quantity)
                price(unavailableProduct.subtotal)
            }
        })
    }


    /**
     * Passing false blocks drag, back press and outside-touch cancel, so the sheet stays in place
     * until it is enabled again.
     */
    fun setEnabled(enabled: Boolean) {
        binding.root.isEnabled = enabled
        behavior.isDraggable = enabled
        setCancelable(enabled)
    }

    fun setProgress(showProgress: Boolean) {
        binding.dialogUnavailableProductsButtonRemove.showProgress = showProgress
    }
}
