/*
 * Holds typed references to the wallet onboarding layout: a FrameLayout root plus ten child views
 * (close button, create-wallet and enter progress buttons, two point rows, three point texts, an
 * image and a title). Callers get an instance either from an inflate overload, which inflates the
 * layout and may add it to a parent, or by passing an existing view to bind. Both paths end in
 * bind, which looks up every child by id in a fixed order. It builds the binding only when all of
 * them are found and otherwise throws, naming the first id that failed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class WalletOnboardingControllerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it receives to
   * FrameLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ProgressButton btnCreateWallet;

  @NonNull
  public final ProgressButton btnEnter;

  @NonNull
  public final LinearLayout firstPoint;

  @NonNull
  public final TextView firstPointText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout secondPoint;

  @NonNull
  public final TextView secondPointText;

  @NonNull
  public final TextView thirdPointText;

  @NonNull
  public final TextView title;

  /**
   * Stores the references exactly as given, with no checks; going through bind is what guarantees
   * each one was found.
   */
  public WalletOnboardingControllerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull ProgressButton btnCreateWallet,
      @NonNull ProgressButton btnEnter, @NonNull LinearLayout firstPoint,
      @NonNull TextView firstPointText, @NonNull ImageView image, @NonNull LinearLayout secondPoint,
      @NonNull TextView secondPointText, @NonNull TextView thirdPointText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreateWallet = btnCreateWallet;
    this.btnEnter = btnEnter;
    this.firstPoint = firstPoint;
    this.firstPointText = firstPointText;
    this.image = image;
    this.secondPoint = secondPoint;
    this.secondPointText = secondPointText;
    this.thirdPointText = thirdPointText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletOnboardingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater applies none of the root's layout_* attributes, because
    // no parent exists to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletOnboardingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which bind needs. A supplied parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.wallet_onboarding_controller, parent, false);
    // The view is added only when asked; in that case parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletOnboardingControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and a return happens
    // only after all ten succeed. Because lookups run in field order, a layout missing both
    // btn_enter and title reports btn_enter.
    missingId: {
      id = R.ViewId.btn_close;
      // The search covers rootView's descendants, so a view nested inside a point row is still
      // found.
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewId.btn_create_wallet;
      ProgressButton btnCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWallet == null) {
        break missingId;
      }

      id = R.ViewId.btn_enter;
      ProgressButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.ViewId.first_point;
      LinearLayout firstPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstPoint == null) {
        break missingId;
      }

      id = R.ViewId.first_point_text;
      TextView firstPointText = ViewBindings.findChildViewById(rootView, id);
      if (firstPointText == null) {
        break missingId;
      }

      id = R.ViewId.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewId.second_point;
      LinearLayout secondPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondPoint == null) {
        break missingId;
      }

      id = R.ViewId.second_point_text;
      TextView secondPointText = ViewBindings.findChildViewById(rootView, id);
      if (secondPointText == null) {
        break missingId;
      }

      id = R.ViewId.third_point_text;
      TextView thirdPointText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPointText == null) {
        break missingId;
      }

      id = R.ViewId.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new WalletOnboardingControllerBinding((FrameLayout) rootView, btnClose,
          btnCreateWallet, btnEnter, firstPoint, firstPointText, image, secondPoint, secondPointText,
          thirdPointText, title);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view in the form package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
