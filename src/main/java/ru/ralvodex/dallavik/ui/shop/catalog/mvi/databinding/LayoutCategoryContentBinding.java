/*
 * Binds the category content layout, exposing two Epoxy recycler views, a header sub-binding and a
 * placeholder view as final fields. inflate adds the layout's views straight into the given parent
 * and then binds that parent. bind checks each id in a fixed order and throws on the first one it
 * cannot find, so every instance it returns has all fields set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.CategoryPlaceholderView;

public final class LayoutCategoryContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EpoxyRecyclerView categoryGrid;

  @NonNull
  public final EpoxyRecyclerView categoryList;

  /**
   * Holds the nested binding built from the header view, not the header view itself.
   */
  @NonNull
  public final ViewCategoryHeaderBinding header;

  @NonNull
  public final CategoryPlaceholderView placeholder;

  public LayoutCategoryContentBinding(@NonNull View rootView,
      @NonNull EpoxyRecyclerView categoryGrid, @NonNull EpoxyRecyclerView categoryList,
      @NonNull ViewCategoryHeaderBinding header, @NonNull CategoryPlaceholderView placeholder) {
    this.rootView = rootView;
    this.categoryGrid = categoryGrid;
    this.categoryList = categoryList;
    this.header = header;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.categoryGrid;
      EpoxyRecyclerView categoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (categoryGrid == null) {
        break missingId;
      }

      id = R.ViewIds.categoryList;
      EpoxyRecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs as soon as the header is found, so an exception from this nested bind leaves the
      // method before the placeholder is looked up.
      ViewCategoryHeaderBinding binding_header = ViewCategoryHeaderBinding.bind(header);

      id = R.ViewIds.placeholder;
      CategoryPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new LayoutCategoryContentBinding(rootView, categoryGrid, categoryList, binding_header,
          placeholder);
    }
    // id still holds the lookup that failed. A missing list leaves R.ViewIds.categoryList here,
    // and the message ends with that id's resource name in package:id/categoryList form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand despite the annotation, so a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent, so the binding's root is
    // parent itself.
    inflater.inflate(R.layout.layout_category_content, parent);
    return bind(parent);
  }
}
