/*
 * Binds the special offers bottom sheet, whose root is a ConstraintLayout. Unlike the
 * attach-into-parent bindings, inflate here creates a new root view, attaches it only on request,
 * then binds that root. bind finds, in order, the clear text, the confirm ProgressButton, the
 * Epoxy list and the title. It throws when any of them is absent, and it casts the root to
 * ConstraintLayout.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewSpecialOffersBottomSheetBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to that class before storing it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView specialOffersBottomSheetClear;

  @NonNull
  public final ProgressButton specialOffersBottomSheetConfirmButton;

  @NonNull
  public final EpoxyRecyclerView specialOffersBottomSheetList;

  @NonNull
  public final MaterialTextView specialOffersBottomSheetTitle;

  public ViewSpecialOffersBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView specialOffersBottomSheetClear,
      @NonNull ProgressButton specialOffersBottomSheetConfirmButton,
      @NonNull EpoxyRecyclerView specialOffersBottomSheetList,
      @NonNull MaterialTextView specialOffersBottomSheetTitle) {
    this.rootView = rootView;
    this.specialOffersBottomSheetClear = specialOffersBottomSheetClear;
    this.specialOffersBottomSheetConfirmButton = specialOffersBottomSheetConfirmButton;
    this.specialOffersBottomSheetList = specialOffersBottomSheetList;
    this.specialOffersBottomSheetTitle = specialOffersBottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view: no parent and no attaching, so the caller adds
   * getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewSpecialOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view, so root is the new layout root, not parent.
    View root = inflater.inflate(R.layout.view_special_offers_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only when requested; if attachToParent is true, parent must be
      // non-null or this call throws.
      parent.addView(root);
    }
    // Binds the freshly inflated root, so the children are looked up inside it rather than inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewSpecialOffersBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break leaves the failing id for the message. For
    // example, a missing list after the clear text and the confirm button were found reports
    // R.ViewIds.specialOffersBottomSheetList.
    missingId: {
      id = R.ViewIds.special_offers_bottom_sheet_clear;
      MaterialTextView specialOffersBottomSheetClear = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersBottomSheetClear == null) {
        break missingId;
      }

      id = R.ViewIds.specialOffersBottomSheetConfirmButton;
      ProgressButton specialOffersBottomSheetConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersBottomSheetConfirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.specialOffersBottomSheetList;
      EpoxyRecyclerView specialOffersBottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersBottomSheetList == null) {
        break missingId;
      }

      id = R.ViewIds.specialOffersBottomSheetTitle;
      MaterialTextView specialOffersBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersBottomSheetTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children were found.
      return new ViewSpecialOffersBottomSheetBinding((ConstraintLayout) rootView,
          specialOffersBottomSheetClear, specialOffersBottomSheetConfirmButton,
          specialOffersBottomSheetList, specialOffersBottomSheetTitle);
    }
    // The exception text names the first child, in lookup order, that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
