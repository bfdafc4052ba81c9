/*
 * Binds the selectable_text_item layout and exposes its one MaterialTextView value view. inflate
 * adds the layout's views to a parent and binds that parent, so getRoot returns the caller's own
 * parent. bind throws if the value view cannot be found beneath the root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class SelectableTextItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView selectableTextItemValue;

  public SelectableTextItemBinding(@NonNull View rootView,
      @NonNull MaterialTextView selectableTextItemValue) {
    this.rootView = rootView;
    this.selectableTextItemValue = selectableTextItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, any failure reports R.id.selectable_text_item_value, resolved to its
    // resource name below.
    missingId: {
      id = R.id.selectable_text_item_value;
      MaterialTextView selectableTextItemValue = ViewBindings.findChildViewById(rootView, id);
      if (selectableTextItemValue == null) {
        break missingId;
      }

      return new SelectableTextItemBinding(rootView, selectableTextItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectableTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at run time before any inflation, since the views must be attached
    // to it and then found inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.selectable_text_item, parent);
    return bind(parent);
  }
}
