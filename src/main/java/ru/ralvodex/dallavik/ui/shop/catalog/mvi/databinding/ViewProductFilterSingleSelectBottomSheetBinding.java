/*
 * Gives typed access to the single-select filter sheet's choices list and title; unlike the
 * multi-select sheet it has no confirm button. inflate builds the layout detached and passes it to
 * bind. bind looks up both views under the root and casts the root to LinearLayout.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/**
 * Typed references for the view_product_filter_single_select_bottom_sheet layout: the title
 * above the list of choices of a single-select filter sheet.
 */
public final class ViewProductFilterSingleSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView productFilterSingleSelectList;

  @NonNull
  public final TextView productFilterSingleSelectTitle;

  /**
   * Public, so callers that already hold the views can build the binding without bind's lookups.
   */
  public ViewProductFilterSingleSelectBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView productFilterSingleSelectList,
      @NonNull TextView productFilterSingleSelectTitle) {
    this.rootView = rootView;
    this.productFilterSingleSelectList = productFilterSingleSelectList;
    this.productFilterSingleSelectTitle = productFilterSingleSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductFilterSingleSelectBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductFilterSingleSelectBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_filter_single_select_bottom_sheet, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductFilterSingleSelectBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the title. On a miss id keeps the failing id, so a layout
      // lacking only the title reports the resource name of productFilterSingleSelectTitle.
      id = R.ViewIds.productFilterSingleSelectList;
      EpoxyRecyclerView productFilterSingleSelectList =
          ViewBindings.findChildViewById(rootView, id);
      if (productFilterSingleSelectList == null) {
        break missingId;
      }

      id = R.ViewIds.productFilterSingleSelectTitle;
      TextView productFilterSingleSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (productFilterSingleSelectTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of another type.
      return new ViewProductFilterSingleSelectBottomSheetBinding((LinearLayout) rootView,
          productFilterSingleSelectList, productFilterSingleSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
