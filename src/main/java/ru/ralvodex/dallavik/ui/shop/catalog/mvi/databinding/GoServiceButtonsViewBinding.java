/*
 * Binds go_service_buttons_view, whose root must be a LinearLayoutCompat, to four MaterialTextView
 * children: catalogue, favorite, info and orders. inflate creates a standalone root, optionally
 * adds it to a parent, then binds against that root. bind searches the four ids in that order,
 * throws naming the first one missing, and otherwise casts the root and constructs the binding.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoServiceButtonsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView catalogue;

  @NonNull
  public final MaterialTextView favorite;

  @NonNull
  public final MaterialTextView info;

  @NonNull
  public final MaterialTextView orders;

  public GoServiceButtonsViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView catalogue, @NonNull MaterialTextView favorite,
      @NonNull MaterialTextView info, @NonNull MaterialTextView orders) {
    this.rootView = rootView;
    this.catalogue = catalogue;
    this.favorite = favorite;
    this.info = info;
    this.orders = orders;
  }

  /**
   * Narrows the interface's View return type to LinearLayoutCompat so callers get the container
   * type directly.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoServiceButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which yields a detached root
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoServiceButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; parent, when given, only
    // supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.go_service_buttons_view, parent, false);
    // Attaching happens here by hand. attachToParent true requires a non-null parent, since
    // nothing earlier checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoServiceButtonsViewBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id set to that view's id; if favorite and orders
    // were both missing, favorite would be reported.
    missingId: {
      id = R.ViewIds.catalogue;
      MaterialTextView catalogue = ViewBindings.findChildViewById(rootView, id);
      if (catalogue == null) {
        break missingId;
      }

      id = R.ViewIds.favorite;
      MaterialTextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.ViewIds.info;
      MaterialTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.ViewIds.orders;
      MaterialTextView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type holding all
      // four ids fails here with ClassCastException after the lookups succeed.
      return new GoServiceButtonsViewBinding((LinearLayoutCompat) rootView, catalogue, favorite,
          info, orders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
