/*
 * Wraps the wait_order_attention layout, whose root CardView is itself the differentShopAttention
 * card, so no child lookup is needed. inflate builds the card, optionally adds it to a parent,
 * then calls bind, which just wraps the root.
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

public final class WaitOrderAttentionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView differentShopAttention;

  public WaitOrderAttentionBinding(@NonNull CardView rootView,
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
  public static WaitOrderAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitOrderAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wait_order_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitOrderAttentionBinding bind(@NonNull View rootView) {
    // This explicit check gives a null argument an exception naming rootView, even though the
    // parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields end up referencing the same CardView object, and a root that is not a CardView
    // fails this cast.
    CardView differentShopAttention = (CardView) rootView;
    return new WaitOrderAttentionBinding((CardView) rootView, differentShopAttention);
  }
}
