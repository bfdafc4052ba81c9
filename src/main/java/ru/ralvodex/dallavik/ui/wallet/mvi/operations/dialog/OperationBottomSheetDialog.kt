/*
 * Shows a bottom sheet dialog whose content area can hold an Epoxy list of models. The Builder
 * collects an optional model list and list padding. The private constructor inflates the layout
 * and, only when models were given, places an EpoxyRecyclerView as the content's child. Later
 * setModels calls swap that list's models and expand the sheet, but they need the recycler view to
 * already be the content's first child. setBackground tints the container that holds the inflated
 * root.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewOperationDialogBinding
import app.wallet.sheet.OperationSheetShowListener

class OperationBottomSheetDialog private constructor(
    context: Context,
    models: List<EpoxyModel<*>>?,
    listPadding: IntArray) : BottomSheetDialog(context) {

    /**
     * Assigned once in init, after the inflated root has been set as the dialog's content view.
     */
    internal val binding : ViewOperationDialogBinding

    val content: ViewGroup
        get() = binding.contentView

    init {
        val bindings = ViewOperationDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(bindings.root)
        binding = bindings

        setOnShowListener(OperationSheetShowListener(this))

        // With null models nothing is added, the content stays empty, and any later setModels call
        // throws.
        models?.let {
            val rv = EpoxyRecyclerView(context).apply {
                // Padding is read as left, top, right, bottom, so the array needs at least four
                // entries or this throws.
                setPadding(listPadding[0], listPadding[1], listPadding[2], listPadding[3])
                id = View.generateViewId()
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundResource(R.color.white)
                layoutManager = LinearLayoutManager(context)
                setModels(it)
            }

            binding.contentView.addView(rv)
        }

    }

    // Tints the bottom sheet container; failures are ignored.
    fun setBackground(@ColorRes colorRes: Int) {
        // The parent is the sheet container into which setContentView placed the root.
        try {
            (binding.root.parent as View).backgroundTintList =
                    ColorStateList.valueOf(context.toColor(colorRes))
        } catch (_: Exception) { }
    }

    fun setModels(models : List<EpoxyModel<*>>) {
        with(binding.contentView) {
            if(childCount < 1)
                throw IllegalStateException("Try to set models via builder first")
            val child = getChildAt(0)
            if(child !is EpoxyRecyclerView)
                throw IllegalStateException("Cannot set models because content not RecyclerView")
            child.setModels(models)
            // peekHeight takes the root's height from its most recent measure pass, and then the
            // sheet is expanded.
            behavior.peekHeight = binding.root.measuredHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Padding defaults to DEFAULT_PADDING on all four sides. setContent must be called for the
     * built dialog to accept setModels later.
     */
    class Builder(private val context: Context) {
        private var models : List<EpoxyModel<*>>? = null
        private var listPadding : IntArray = intArrayOf(DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING)
        fun setContent(models : List<EpoxyModel<*>>) : Builder {
            this.models = models
            return this
        }

        fun setListPadding(left : Int, top : Int, right : Int, bottom : Int) : Builder {
            this.listPadding = intArrayOf(left, top, right, bottom)
            return this
        }

        fun build() = OperationBottomSheetDialog(context, models, listPadding)
    }

    companion object {
        private const val DEFAULT_PADDING = 0
    }
}
