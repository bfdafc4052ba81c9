/*
 * Binds the add_loyalty_card_controller layout to typed fields: a LinearLayout root holding a
 * toolbar, two ProgressButtons, an EditText and two MaterialTextViews. inflate creates the view
 * tree and hands its root to bind. bind looks up the six children by id in declaration order and
 * returns a binding that holds all of them. If any lookup comes back empty, bind stops there and
 * throws NullPointerException naming that id, so a binding it returns has every child field set.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.profile.mvi.R;

public final class AddLoyaltyCardControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar addLoyaltyToolbar;

  @NonNull
  public final ProgressButton btnLinkAccount;

  @NonNull
  public final ProgressButton btnScanBarcode;

  @NonNull
  public final EditText cardInputEditText;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * The constructor stores the views as given without checking them; only the bind path ensures
   * none of them is null.
   */
  public AddLoyaltyCardControllerBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar addLoyaltyToolbar, @NonNull ProgressButton btnLinkAccount,
      @NonNull ProgressButton btnScanBarcode, @NonNull EditText cardInputEditText,
      @NonNull MaterialTextView mtvDescription, @NonNull MaterialTextView mtvTitle) {
    this.rootView = rootView;
    this.addLoyaltyToolbar = addLoyaltyToolbar;
    this.btnLinkAccount = btnLinkAccount;
    this.btnScanBarcode = btnScanBarcode;
    this.cardInputEditText = cardInputEditText;
    this.mtvDescription = mtvDescription;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLoyaltyCardControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLoyaltyCardControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build layout params for the root; the view is not
    // attached here.
    View root = inflater.inflate(R.layout.add_loyalty_card_controller, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLoyaltyCardControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_loyalty_toolbar;
      Toolbar addLoyaltyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addLoyaltyToolbar == null) {
        break missingId;
      }

      id = R.id.btn_link_account;
      // findChildViewById searches the descendants of rootView. A view with this id but a
      // different class throws ClassCastException at this assignment instead of reaching the
      // break.
      ProgressButton btnLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkAccount == null) {
        break missingId;
      }

      id = R.id.btn_scan_barcode;
      ProgressButton btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.card_input_edit_text;
      EditText cardInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardInputEditText == null) {
        break missingId;
      }

      id = R.id.mtv_description;
      MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The root cast requires the layout root
      // to be a LinearLayout.
      return new AddLoyaltyCardControllerBinding((LinearLayout) rootView, addLoyaltyToolbar,
          btnLinkAccount, btnScanBarcode, cardInputEditText, mtvDescription, mtvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
