/*
 * Binds the content container, icon and title of view_account_details_dialog, whose root is a
 * LinearLayout. The inflate overloads create the tree, optionally attach it to a parent and call
 * bind. bind resolves content_view, icon and title in turn; the first missing one ends the search
 * and its name goes into the exception message.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_account_details_dialog; bind throws when one of them is missing, so every field is non-null.
 */
public final class ViewAccountDetailsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A view with id content_view that is not a FrameLayout makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  public ViewAccountDetailsDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentView, @NonNull AppCompatImageView icon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the call returns the layout's own root, which bind needs; with true it
    // would return parent.
    View root = inflater.inflate(R.layout.view_account_details_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException when the given root is not a LinearLayout.
      return new ViewAccountDetailsDialogBinding((LinearLayout) rootView, contentView, icon, title);
    }
    // id holds whichever of the three lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
