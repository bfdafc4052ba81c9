/*
 * Shows account details in a bottom sheet dialog that is built through the nested Builder, which
 * collects models, title, icon URL and a divider drawable and passes them to the private
 * constructor. The constructor inflates the layout, loads the icon with Picasso and a placeholder
 * drawable, and sets the title. When models were given, it also adds an EpoxyRecyclerView as the
 * content. setModels can later replace those models, but only if that recycler exists, so the
 * dialog must be built with setContent first. The sheet is forced to the expanded state when it is
 * shown and after each setModels call.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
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
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.DividerDecoratorVertical
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewAccountDetailsDialogBinding

class AccountDetailsBottomSheetDialog
  private constructor(context: Context,
    models: List<EpoxyModel<out Any?>>?,
    title: String?,
    icon: String?,
    itemDecorator: Drawable?) : BottomSheetDialog(context){


  private val binding = with(LayoutInflater.from(context)) {
    ViewAccountDetailsDialogBinding.inflate(this)
  }

  init {
    setContentView(binding.root)
    // Expanding on show makes the sheet open fully instead of stopping at its peek height.
    setOnShowListener { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    Picasso.get()
      .load(icon?.blankToNull())
      .placeholder(R.drawable.ic_bank_no_image_placeholder)
      .into(binding.icon)
    binding.title.text = title
    // Without models no recycler is added, so contentView stays empty and any later setModels call
    // throws.
    models?.let { list ->
      val recycler = EpoxyRecyclerView(context).apply {
        // Gives the runtime-created recycler a view id so that Android can save and restore its
        // state.
        id = View.generateViewId()
        layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemDecorator?.let { addItemDecoration(DividerDecoratorVertical(it)) }
        setBackgroundResource(R.color.white)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setModels(list)
      }
      binding.contentView.addView(recycler)
    }
  }

  // Expects the recycler added in init to be child 0 of contentView. It throws
  // IllegalStateException if contentView has no children, or if its first child is not an
  // EpoxyRecyclerView, for example a view added first through getContent.
  fun setModels(models: List<EpoxyModel<out Any?>>) {
      if (binding.contentView.childCount < 1) {
        throw IllegalStateException("Try to set models via builder first")
      }
      val recycler = binding.contentView.getChildAt(0)
      if (recycler !is EpoxyRecyclerView) {
        throw IllegalStateException(
          "Cannot set models because content not RecyclerView"
        )
      }

      recycler.setModels(models)
      behavior.apply {
        // measuredHeight comes from the last measure pass, so it may not yet include rows for the
        // new models until the next layout.
        peekHeight = binding.root.measuredHeight
        state = BottomSheetBehavior.STATE_EXPANDED
      }
  }

  // Views may be added here, but the recycler must stay at index 0 or setModels will throw.
  fun getContent(): ViewGroup = binding.contentView

  // Tints the view that holds binding.root, which is the sheet container. Any exception, such as a
  // missing parent that breaks the cast, is swallowed and the background stays unchanged.
  fun setBackground(@ColorRes colorRes: Int) {
    try {
      val bottomSheet = binding.root.parent as View
      bottomSheet.backgroundTintList = ColorStateList.valueOf(context.toColor(colorRes))
    } catch (ex: Exception) {
    }
  }

  // Each setter returns the builder for chaining, and unset fields stay null. build may be called
  // more than once, and each call makes a separate dialog from the same field values.
  class Builder(private val context: Context) {

    private var models: List<EpoxyModel<out Any?>>? = null

    private var title: String? = null

    private var icon: String? = null

    private var itemDecorator: Drawable? = null

    fun build(): AccountDetailsBottomSheetDialog {
      return AccountDetailsBottomSheetDialog(
        context = context,
        models = models,
        title = title,
        icon = icon,
        itemDecorator = itemDecorator
      )
    }

    fun setContent(models: List<EpoxyModel<out Any?>>) = apply {
      this.models = models
    }

    fun setIcon(url: String?) = apply {
      this.icon = url
    }

    fun setItemDecorator(divider: Drawable?) = apply {
      this.itemDecorator = divider
    }

    fun setTitle(title: String?) = apply {
      this.title = title
    }
  }
}
