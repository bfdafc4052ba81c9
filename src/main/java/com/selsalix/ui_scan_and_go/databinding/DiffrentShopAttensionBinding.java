/*
 * Binds the diffrent_shop_attension layout, whose only named view is its CardView root. inflate
 * creates the layout, optionally attaches it to a parent, and calls bind. bind needs no child
 * lookups, so both fields end up pointing at the same CardView.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selsalix.ui_scan_and_go.R;

public final class DiffrentShopAttensionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView differentShopAttention;

  public DiffrentShopAttensionBinding(@NonNull CardView rootView,
      @NonNull CardView differentShopAttention) {
    this.rootView = rootView;
    this.differentShopAttention = differentShopAttention;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiffrentShopAttensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiffrentShopAttensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diffrent_shop_attension, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiffrentShopAttensionBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time. Without this check, a null would
    // pass both casts and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The named view is the root itself, so it is cast rather than searched for. A root that is
    // not a CardView throws ClassCastException here.
    CardView differentShopAttention = (CardView) rootView;

    return new DiffrentShopAttensionBinding((CardView) rootView, differentShopAttention);
  }
}
