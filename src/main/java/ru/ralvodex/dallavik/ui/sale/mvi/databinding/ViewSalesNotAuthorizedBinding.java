/*
 * Gives typed access to the not-authorized view: a constraint-layout root with a progress button
 * and a text view. inflate builds the layout, attaches it when asked, and hands it to bind. bind
 * finds both children by id and returns the binding, or throws naming the first missing id.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.sale.mvi.R;

public final class ViewSalesNotAuthorizedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressButton authorizedButton;

  @NonNull
  public final TextView favouritesNothingText;

  public ViewSalesNotAuthorizedBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressButton authorizedButton, @NonNull TextView favouritesNothingText) {
    this.root = root;
    this.authorizedButton = authorizedButton;
    this.favouritesNothingText = favouritesNothingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSalesNotAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only gives layout params, then attaches through
   * addView when asked. If attachToParent is true and parent is null, addView throws.
   */
  @NonNull
  public static ViewSalesNotAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sales_not_authorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSalesNotAuthorizedBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the text, so if both are absent the error names the button's
    // id.
    missingId: {
      id = R.ViewIds.authorized_button;
      ProgressButton authorizedButton =
          (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (authorizedButton == null) {
        break missingId;
      }

      id = R.ViewIds.favourites_nothing_text;
      TextView favouritesNothingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favouritesNothingText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class makes this cast throw
      // ClassCastException after both children were found.
      return new ViewSalesNotAuthorizedBinding((ConstraintLayout) rootView, authorizedButton,
          favouritesNothingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
