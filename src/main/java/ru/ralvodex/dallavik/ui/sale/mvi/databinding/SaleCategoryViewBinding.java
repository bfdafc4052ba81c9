/*
 * Inflates the sale category layout into a required parent, then binds that parent as the root and
 * looks up a ChipGroup and a TextView beneath it. bind checks them in that order and throws a
 * NullPointerException naming whichever id is absent first.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * View binding for the sale_category_view layout.
 */
public final class SaleCategoryViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate it is the parent, so it may also hold
   * views from outside this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ChipGroup categoryChipGroup;

  @NonNull
  public final TextView saleListCategoryName;

  public SaleCategoryViewBinding(@NonNull View rootView, @NonNull ChipGroup categoryChipGroup,
      @NonNull TextView saleListCategoryName) {
    this.rootView = rootView;
    this.categoryChipGroup = categoryChipGroup;
    this.saleListCategoryName = saleListCategoryName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sale_category_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SaleCategoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.categoryChipGroup;
      ChipGroup categoryChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryChipGroup == null) {
        break missingId;
      }

      id = R.ViewIds.saleListCategoryName;
      // This binding uses the id saleListCategoryName, a separate constant from the
      // sale_list_category_name used by the preferred header binding, so the two TextViews are
      // looked up under different ids.
      TextView saleListCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (saleListCategoryName == null) {
        break missingId;
      }

      return new SaleCategoryViewBinding(rootView, categoryChipGroup, saleListCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
