/*
 * Ties the controller_kdpay_agreement_new_flow layout to typed fields: inflate builds the view
 * tree and hands its root to bind, which looks up twelve child views by id in a fixed order and
 * stores them with the root in a new binding. The fields give callers direct access to the
 * buttons, the text views, the scroll container and the content layout without further lookups. A
 * layout lacking any of the twelve makes bind throw, naming the first missing id.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ControllerKdpayAgreementNewFlowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressButton btnAccept;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressButton btnEnter;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialTextView tvAgreementSbpText;

  public ControllerKdpayAgreementNewFlowBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton btnAccept, @NonNull ImageView btnBack,
      @NonNull ProgressButton btnEnter, @NonNull LinearLayout content,
      @NonNull TextView description, @NonNull TextView info, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull TextView info3, @NonNull ScrollView scroll,
      @NonNull TextView title, @NonNull MaterialTextView tvAgreementSbpText) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.btnEnter = btnEnter;
    this.content = content;
    this.description = description;
    this.info = info;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.scroll = scroll;
    this.title = title;
    this.tvAgreementSbpText = tvAgreementSbpText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerKdpayAgreementNewFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerKdpayAgreementNewFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it set the root's layout params, while inflate still
    // returns the layout's root rather than the parent. The manual addView then does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_kdpay_agreement_new_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerKdpayAgreementNewFlowBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error message.
    int id;
    // The lookup order decides which id is reported: if both info_1 and scroll are absent, the
    // break at info_1 comes first, so the message names info_1.
    missingId: {
      id = R.ViewId.btnAccept;
      ProgressButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.ViewId.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewId.btnEnter;
      ProgressButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.ViewId.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewId.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewId.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Field info1 maps to id info_1, and likewise for info2 and info3; the Java names drop the
      // underscore.
      id = R.ViewId.info_1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewId.info_2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.ViewId.info_3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.ViewId.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.ViewId.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewId.tvAgreementSbpText;
      MaterialTextView tvAgreementSbpText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementSbpText == null) {
        break missingId;
      }

      // Only reached after all twelve lookups return non-null; the given view must be a
      // FrameLayout, or the cast throws ClassCastException.
      return new ControllerKdpayAgreementNewFlowBinding((FrameLayout) rootView, btnAccept, btnBack,
          btnEnter, content, description, info, info1, info2, info3, scroll, title,
          tvAgreementSbpText);
    }
    // getResourceName returns the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/info_1. An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
