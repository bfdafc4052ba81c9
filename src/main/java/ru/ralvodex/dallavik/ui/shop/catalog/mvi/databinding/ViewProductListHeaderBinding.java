/*
 * Binds the header layout's title and subtitle text views after the layout is added to a parent
 * view. bind looks them up under that parent and fails with a NullPointerException naming the
 * first absent id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/**
 * Binding of view_product_list_header: the list title and the parent category name under it,
 * inflated straight into the given parent (the header view).
 */
public final class ViewProductListHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private ViewProductListHeaderBinding(@NonNull View rootView, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent with no attach flag means the inflater adds the layout to it, so the
    // binding's root is parent itself.
    inflater.inflate(R.layout.view_product_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Subtitle is checked before title, so a layout missing both reports the subtitle id.
      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children are typed MaterialTextView; a view with one of these ids but another type
      // fails the lookup with ClassCastException.
      return new ViewProductListHeaderBinding(rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
