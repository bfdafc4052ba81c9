/*
 * Binds the default_screen_controller layout, exposing its CoordinatorLayout root and the
 * ImageView with id default_image. Both inflate overloads end in bind, which searches the views
 * under the root for the image. When the image is absent, bind throws a NullPointerException
 * naming the missing resource.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.unauthorized.mvi.R;

public final class DefaultScreenControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView defaultImage;

  public DefaultScreenControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView defaultImage) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultScreenControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultScreenControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself rather than the parent. Attaching is
    // done separately below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.default_screen_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultScreenControllerBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      // id is assigned before the lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.default_image;
      ImageView defaultImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new DefaultScreenControllerBinding((CoordinatorLayout) rootView, defaultImage
      );
    }
    // Reached only through the break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
