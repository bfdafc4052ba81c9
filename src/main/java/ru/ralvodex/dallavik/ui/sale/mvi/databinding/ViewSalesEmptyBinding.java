/*
 * Gives typed access to the empty-sales view's title, description and image. inflate adds the
 * layout's views to the given parent and binds the parent, which becomes the binding's root. bind
 * finds the three children by id and throws, naming the first absent id, if one is missing.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * Empty sales view binding.
 */
public final class ViewSalesEmptyBinding implements ViewBinding {
  @NonNull
  public final View root;

  /**
   * Typed as AppCompatTextView, so in bind a view with this id that is only a plain TextView fails
   * the cast.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public ViewSalesEmptyBinding(@NonNull View root, @NonNull AppCompatTextView description,
      @NonNull ImageView image, @NonNull TextView title) {
    this.root = root;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSalesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind runs on parent itself, so a null parent is rejected before inflation with a named
    // exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes LayoutInflater attach the views, so the returned view is not kept.
    inflater.inflate(R.layout.view_sales_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSalesEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is description, image, then title. The first null breaks out with its id still
    // stored in id.
    missingId: {
      id = R.ViewIds.description;
      AppCompatTextView description =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewSalesEmptyBinding(rootView, description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
