/*
 * Wraps the LinearLayout root of R.layout.item_warning_before_payment and keeps no child
 * references, so the binding offers only the root and the usual inflate and bind entry points.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsalix.ui_scan_and_go.R;

public final class ItemWarningBeforePaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemWarningBeforePaymentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningBeforePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningBeforePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warning_before_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningBeforePaymentBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit check is the only validation; a null root throws a
    // NullPointerException with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemWarningBeforePaymentBinding((LinearLayout) rootView);
  }
}
