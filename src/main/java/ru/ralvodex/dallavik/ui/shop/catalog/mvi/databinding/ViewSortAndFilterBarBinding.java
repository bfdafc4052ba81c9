/*
 * Gives typed access to the sort-and-filter bar: a category icon, a filter container, a filter dot
 * and a sort icon. inflate puts the layout's views into the given parent and binds that parent.
 * bind looks the four children up in a fixed order and throws on the first one that cannot be
 * found.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewSortAndFilterBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView category;

  @NonNull
  public final LinearLayout filter;

  /**
   * Typed as a plain View, so any view with this id satisfies the lookup, whatever its class.
   */
  @NonNull
  public final View filterDot;

  @NonNull
  public final AppCompatImageView sort;

  public ViewSortAndFilterBarBinding(@NonNull View rootView, @NonNull AppCompatImageView category,
      @NonNull LinearLayout filter, @NonNull View filterDot, @NonNull AppCompatImageView sort) {
    this.rootView = rootView;
    this.category = category;
    this.filter = filter;
    this.filterDot = filterDot;
    this.sort = sort;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSortAndFilterBarBinding bind(@NonNull View rootView) {
    int id;
    // The order category, filter, filterDot, sort decides which id the error reports. For example,
    // if both filter and sort are missing, only filter is named, because the break happens before
    // sort is searched.
    missingId: {
      id = R.ViewIds.category;
      AppCompatImageView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.ViewIds.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.ViewIds.filterDot;
      View filterDot = ViewBindings.findChildViewById(rootView, id);
      if (filterDot == null) {
        break missingId;
      }

      id = R.ViewIds.sort;
      AppCompatImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      return new ViewSortAndFilterBarBinding(rootView, category, filter, filterDot, sort);
    }
    // Turns the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSortAndFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so the children are looked up under parent
    // and parent serves as the root.
    inflater.inflate(R.layout.view_sort_and_filter_bar, parent);
    return bind(parent);
  }
}
