/*
 * Gives typed access to the multi-select filter sheet's confirm button, choices list and title.
 * Both inflate overloads inflate the layout detached and call bind. bind looks up the three views
 * under the root and casts the root to LinearLayout. Any absent view ends in a
 * NullPointerException naming its id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/**
 * Typed references for the view_product_filter_multi_select_bottom_sheet layout: the title, the
 * list of choices and the button that confirms the selection of a multi-select filter sheet.
 */
public final class ViewProductFilterMultiSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button productFilterConfirmButton;

  @NonNull
  public final EpoxyRecyclerView productFilterMultiSelectList;

  @NonNull
  public final TextView productFilterMultiSelectTitle;

  /**
   * Public, so code can assemble a binding from views it already holds instead of calling bind.
   */
  public ViewProductFilterMultiSelectBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button productFilterConfirmButton,
      @NonNull EpoxyRecyclerView productFilterMultiSelectList,
      @NonNull TextView productFilterMultiSelectTitle) {
    this.rootView = rootView;
    this.productFilterConfirmButton = productFilterConfirmButton;
    this.productFilterMultiSelectList = productFilterMultiSelectList;
    this.productFilterMultiSelectTitle = productFilterMultiSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false, so the root gets no parent layout
   * params.
   */
  @NonNull
  public static ViewProductFilterMultiSelectBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductFilterMultiSelectBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when given a parent, which only lends layout params. With
    // attachToParent true the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_filter_multi_select_bottom_sheet, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductFilterMultiSelectBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids come from R.ViewIds, unlike the R.id ids of the other bindings. The check order is
      // button, list, title, and id holds the one that failed: with the button found and the list
      // absent, the message names productFilterMultiSelectList.
      id = R.ViewIds.productFilterConfirmButton;
      Button productFilterConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (productFilterConfirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.productFilterMultiSelectList;
      EpoxyRecyclerView productFilterMultiSelectList =
          ViewBindings.findChildViewById(rootView, id);
      if (productFilterMultiSelectList == null) {
        break missingId;
      }

      id = R.ViewIds.productFilterMultiSelectTitle;
      TextView productFilterMultiSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (productFilterMultiSelectTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is another type.
      return new ViewProductFilterMultiSelectBottomSheetBinding((LinearLayout) rootView,
          productFilterConfirmButton, productFilterMultiSelectList,
          productFilterMultiSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
