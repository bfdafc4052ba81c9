/*
 * Ties the controller_kdpay_auth_new_flow layout to typed fields: inflate builds the view tree and
 * passes its root to bind, which looks up eight child views by id and stores them with the root in
 * a new binding. The eight include the phone input, the accept checkbox and the agreement text.
 * Every field is final and set once in the constructor. Any missing view makes bind throw, naming
 * the first absent id in lookup order.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ControllerKdpayAuthNewFlowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressButton btnConfirm;

  @NonNull
  public final MaterialCheckBox chkAccept;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgreement;

  public ControllerKdpayAuthNewFlowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack, @NonNull ProgressButton btnConfirm,
      @NonNull MaterialCheckBox chkAccept, @NonNull TextView description,
      @NonNull TextInputEditText edtPhone, @NonNull TextView phone, @NonNull TextView title,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.chkAccept = chkAccept;
    this.description = description;
    this.edtPhone = edtPhone;
    this.phone = phone;
    this.title = title;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerKdpayAuthNewFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is neither attached to a container nor given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerKdpayAuthNewFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout's own root with the parent's
    // layout params. addView below attaches it only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.controller_kdpay_auth_new_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerKdpayAuthNewFlowBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error message.
    int id;
    // If chkAccept and title are both missing, the break at chkAccept happens first, so id holds
    // chkAccept's id when the message is built.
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

      id = R.ViewId.chkAccept;
      MaterialCheckBox chkAccept = ViewBindings.findChildViewById(rootView, id);
      if (chkAccept == null) {
        break missingId;
      }

      id = R.ViewId.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // edtPhone and phone are separate ids, a TextInputEditText and a TextView, so each needs its
      // own lookup and null check.
      id = R.ViewId.edtPhone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.ViewId.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.ViewId.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewId.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; the root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ControllerKdpayAuthNewFlowBinding((FrameLayout) rootView, btnBack, btnConfirm,
          chkAccept, description, edtPhone, phone, title, tvAgreement);
    }
    // Builds a message such as Missing required view with ID: <package>:id/chkAccept from the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
