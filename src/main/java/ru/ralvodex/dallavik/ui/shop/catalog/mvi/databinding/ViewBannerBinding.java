/*
 * Binds the banner layout's image and name views into one holder of typed references. inflate adds
 * the layout's views straight into the given parent and then hands that parent to bind, so the
 * parent itself becomes the root. bind looks up each required child by ID and fails with the
 * missing ID's resource name.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.AspectRationImageView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AspectRationImageView image;

  @NonNull
  public final MaterialTextView name;

  public ViewBannerBinding(@NonNull View rootView, @NonNull AspectRationImageView image,
      @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because inflating with it attaches the views to it, and bind then
   * searches that parent, so getRoot later returns the same container that was passed in.
   */
  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.image;
      AspectRationImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ViewBannerBinding((View) rootView, image, name);
    }
    // getResourceName resolves the numeric ID to its resource name, so the message names the view
    // instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
