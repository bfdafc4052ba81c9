/*
 * Binds the color filter model layout: an Epoxy RecyclerView list and a title text. inflate adds
 * the layout's views into the required parent and binds that parent. bind finds the list first,
 * then the title, and throws with the missing one's resource name.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewFilterColorsModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The binding holds the Epoxy RecyclerView without setting a layout manager, adapter or
   * controller on it.
   */
  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final MaterialTextView title;

  public ViewFilterColorsModelBinding(@NonNull View rootView, @NonNull EpoxyRecyclerView list,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterColorsModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_filter_colors_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterColorsModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.list;
      // The list is looked up before the title, so a layout missing both reports the list ID.
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewFilterColorsModelBinding((View) rootView, list, title);
    }
    // getResourceName throws Resources.NotFoundException if the ID cannot be resolved, and that
    // exception would replace the NullPointerException built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
