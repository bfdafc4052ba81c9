/*
 * Binds a screen whose root is a CoordinatorLayout holding a back button, a server message view,
 * an Epoxy barcode list, a toolbar container and a switch text view. inflate creates the layout
 * either detached or added to a parent, then bind finds each child under the new root and casts
 * the root itself. The root is the inflated view rather than the caller's parent, and getRoot
 * returns it as a CoordinatorLayout.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.dialogs.MessageServerModelView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class QrCodeControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MessageServerModelView badServerMessage;

  @NonNull
  public final EpoxyRecyclerView cardBarcodeList;

  @NonNull
  public final LinearLayout cardControllerToolbar;

  @NonNull
  public final TextView switchButton;

  public QrCodeControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull MessageServerModelView badServerMessage,
      @NonNull EpoxyRecyclerView cardBarcodeList, @NonNull LinearLayout cardControllerToolbar,
      @NonNull TextView switchButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.badServerMessage = badServerMessage;
    this.cardBarcodeList = cardBarcodeList;
    this.cardControllerToolbar = cardControllerToolbar;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when wanted, happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_code_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five lookups run in the order back_button, badServerMessage, card_barcode_list,
    // card_controller_toolbar, switch_button; the first null breaks out with id still on that
    // view.
    missingId: {
      id = R.ViewId.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewId.badServerMessage;
      MessageServerModelView badServerMessage = ViewBindings.findChildViewById(rootView, id);
      if (badServerMessage == null) {
        break missingId;
      }

      id = R.ViewId.card_barcode_list;
      EpoxyRecyclerView cardBarcodeList = ViewBindings.findChildViewById(rootView, id);
      if (cardBarcodeList == null) {
        break missingId;
      }

      id = R.ViewId.card_controller_toolbar;
      LinearLayout cardControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardControllerToolbar == null) {
        break missingId;
      }

      id = R.ViewId.switch_button;
      TextView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The cast is reached only after every child was found, and it fails with ClassCastException
      // if the root is not a CoordinatorLayout.
      return new QrCodeControllerBinding((CoordinatorLayout) rootView, backButton, badServerMessage,
          cardBarcodeList, cardControllerToolbar, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
