/*
 * Holds typed references to the views of the barcode controller screen, whose root is a
 * CoordinatorLayout: a back button, a server-message view, an Epoxy list, a toolbar, a loading
 * spinner and a switch text. The inflate overloads create the layout detached and optionally add
 * it to a parent afterwards, then bind resolves each child by ID in a fixed order. A missing child
 * stops the lookup and throws with the name of that ID, so a layout edit that drops or renames one
 * of these views fails at binding time.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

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
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.dialogs.MessageServerModelView;

public final class CardBarcodeControllerBinding implements ViewBinding {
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
  public final SpinKitView loadingIndicator;

  @NonNull
  public final TextView switchButton;

  public CardBarcodeControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull MessageServerModelView badServerMessage,
      @NonNull EpoxyRecyclerView cardBarcodeList, @NonNull LinearLayout cardControllerToolbar,
      @NonNull SpinKitView loadingIndicator, @NonNull TextView switchButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.badServerMessage = badServerMessage;
    this.cardBarcodeList = cardBarcodeList;
    this.cardControllerToolbar = cardControllerToolbar;
    this.loadingIndicator = loadingIndicator;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBarcodeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBarcodeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // after inflation, and parent must be non-null for that call.
    View root = inflater.inflate(R.layout.card_barcode_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBarcodeControllerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id set to the missing view's ID, skipping
    // the constructor call.
    missingId: {
      id = R.IdResources.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.IdResources.badServerMessage;
      MessageServerModelView badServerMessage = ViewBindings.findChildViewById(rootView, id);
      if (badServerMessage == null) {
        break missingId;
      }

      id = R.IdResources.card_barcode_list;
      EpoxyRecyclerView cardBarcodeList = ViewBindings.findChildViewById(rootView, id);
      if (cardBarcodeList == null) {
        break missingId;
      }

      id = R.IdResources.card_controller_toolbar;
      LinearLayout cardControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardControllerToolbar == null) {
        break missingId;
      }

      id = R.IdResources.loading_indicator;
      SpinKitView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.IdResources.switch_button;
      TextView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; passing any other view type
      // to bind fails here once all children are found.
      return new CardBarcodeControllerBinding((CoordinatorLayout) rootView, backButton,
          badServerMessage, cardBarcodeList, cardControllerToolbar, loadingIndicator, switchButton);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
