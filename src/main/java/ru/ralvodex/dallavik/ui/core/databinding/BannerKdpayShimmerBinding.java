/*
 * Binds the banner_kdpay_shimmer layout, holding the container as root and one child found by the
 * id view. inflate puts the layout's content straight into the given parent, so that parent
 * becomes the root passed to bind.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class BannerKdpayShimmerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View view;

  public BannerKdpayShimmerBinding(@NonNull View rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerKdpayShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since this layout is only ever inflated into a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the inflated content to that parent.
    inflater.inflate(R.layout.banner_kdpay_shimmer, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerKdpayShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new BannerKdpayShimmerBinding((View) rootView, view);
    }
    // Reached only by the break when the child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
