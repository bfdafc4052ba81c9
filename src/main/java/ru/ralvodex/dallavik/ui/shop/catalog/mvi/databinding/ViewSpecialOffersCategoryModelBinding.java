/*
 * Binds one row of the special offers category list: a quantity text and a checkbox. inflate
 * attaches the layout's views to the given parent and binds that parent. bind requires both
 * children and looks up the quantity text first, then the checkbox. If either is missing, an
 * exception names the id that failed first.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewSpecialOffersCategoryModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView specialOffersCategoriesQuantity;

  @NonNull
  public final CheckBox specialOffersCategoryCheckbox;

  public ViewSpecialOffersCategoryModelBinding(@NonNull View rootView,
      @NonNull MaterialTextView specialOffersCategoriesQuantity,
      @NonNull CheckBox specialOffersCategoryCheckbox) {
    this.rootView = rootView;
    this.specialOffersCategoriesQuantity = specialOffersCategoriesQuantity;
    this.specialOffersCategoryCheckbox = specialOffersCategoryCheckbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialOffersCategoryModelBinding bind(@NonNull View rootView) {
    int id;
    // The quantity text is searched first, so if both children are missing, the exception names
    // R.ViewIds.specialOffersCategoriesQuantity and never the checkbox.
    missingId: {
      id = R.ViewIds.specialOffersCategoriesQuantity;
      MaterialTextView specialOffersCategoriesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersCategoriesQuantity == null) {
        break missingId;
      }

      id = R.ViewIds.specialOffersCategoryCheckbox;
      CheckBox specialOffersCategoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersCategoryCheckbox == null) {
        break missingId;
      }

      return new ViewSpecialOffersCategoryModelBinding(rootView, specialOffersCategoriesQuantity,
          specialOffersCategoryCheckbox);
    }
    // The name comes from id, which was set by the lookup that returned null just before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSpecialOffersCategoryModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation puts the row's views under parent, so bind(parent) finds them
    // there.
    inflater.inflate(R.layout.view_special_offers_category_model, parent);
    return bind(parent);
  }
}
