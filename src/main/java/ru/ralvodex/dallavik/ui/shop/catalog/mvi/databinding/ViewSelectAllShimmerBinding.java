/*
 * Binds the select-all shimmer layout, whose root view is itself a ShimmerFrameLayout holding a
 * checkbox icon and a text1 view; one root object fills both root and shimmer. inflate creates a
 * standalone view, optionally attaches it to a parent, and then binds it. bind finds checkbox,
 * casts the root, then finds text1.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/** View binding implementation for {@code R.layout.view_select_all_shimmer}. */
public final class ViewSelectAllShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout root;

  @NonNull
  public final AppCompatImageView checkbox;

  /**
   * This is the same object as root, since bind passes the cast root view for both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View text1;

  public ViewSelectAllShimmerBinding(@NonNull ShimmerFrameLayout root,
      @NonNull AppCompatImageView checkbox, @NonNull ShimmerFrameLayout shimmer,
      @NonNull View text1) {
    this.root = root;
    this.checkbox = checkbox;
    this.shimmer = shimmer;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSelectAllShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast runs after the checkbox check. A root lacking checkbox throws the missing-ID
      // error first, while a root that has checkbox but is not a ShimmerFrameLayout throws
      // ClassCastException here.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.ViewIds.text1;
      View text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ViewSelectAllShimmerBinding((ShimmerFrameLayout) rootView, checkbox, shimmer,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSelectAllShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectAllShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_select_all_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
