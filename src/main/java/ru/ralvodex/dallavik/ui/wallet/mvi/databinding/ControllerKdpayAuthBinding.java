/*
 * Ties the controller_kdpay_auth layout to typed fields: inflate builds the view tree and passes
 * its root to bind, which finds the back button, the confirm button and the phone input by id and
 * keeps them with the root. bind throws if any of the three is missing, so a returned binding
 * always has every field set.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ControllerKdpayAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressButton btnConfirm;

  @NonNull
  public final TextInputEditText edtPhone;

  public ControllerKdpayAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ProgressButton btnConfirm, @NonNull TextInputEditText edtPhone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.edtPhone = edtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerKdpayAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerKdpayAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.controller_kdpay_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerKdpayAuthBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error message.
    int id;
    // Checks run btnBack, btnConfirm, edtPhone, and the first null lookup breaks out with its id
    // still in id.
    missingId: {
      id = R.ViewId.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewId.btnConfirm;
      ProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewId.edtPhone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout.
      return new ControllerKdpayAuthBinding((LinearLayout) rootView, btnBack, btnConfirm, edtPhone);
    }
    // An id absent from the resources makes getResourceName throw Resources.NotFoundException
    // instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
