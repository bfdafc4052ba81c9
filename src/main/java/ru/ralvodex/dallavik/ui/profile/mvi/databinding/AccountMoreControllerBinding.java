/*
 * Binds the account_more_controller layout to typed fields: a ConstraintLayout root holding a
 * Toolbar and a WebView. inflate turns the layout into a view and hands it to bind. bind looks up
 * each child by id and builds the binding only when both are found; otherwise it throws with the
 * resource name of the first id it could not find.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.profile.mvi.R;

public final class AccountMoreControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar accountMoreControllerToolbar;

  @NonNull
  public final WebView accountMoreControllerWebview;

  public AccountMoreControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar accountMoreControllerToolbar, @NonNull WebView accountMoreControllerWebview) {
    this.rootView = rootView;
    this.accountMoreControllerToolbar = accountMoreControllerToolbar;
    this.accountMoreControllerWebview = accountMoreControllerWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountMoreControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root element are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountMoreControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so inflate returns the layout root itself rather than the parent,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.account_more_controller, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountMoreControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_more_controller_toolbar;
      Toolbar accountMoreControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountMoreControllerToolbar == null) {
        break missingId;
      }

      id = R.id.account_more_controller_webview;
      WebView accountMoreControllerWebview = ViewBindings.findChildViewById(rootView, id);
      if (accountMoreControllerWebview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new AccountMoreControllerBinding((ConstraintLayout) rootView,
          accountMoreControllerToolbar, accountMoreControllerWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
