/*
 * Binds the error_blackout layout after inflate has added it into a caller-supplied parent: an
 * ImageView and a view under the id darkeningBackground. inflate binds against parent, so getRoot
 * returns parent rather than a separate layout root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * A view binding for the layout {@code R.layout.error_blackout}.
 */
public final class ErrorBlackoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView accountScreenError;

  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View darkeningBackground;

  public ErrorBlackoutBinding(@NonNull View rootView, @NonNull ImageView accountScreenError,
      @NonNull View darkeningBackground) {
    this.rootView = rootView;
    this.accountScreenError = accountScreenError;
    this.darkeningBackground = darkeningBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBlackoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument's name, since a null parent would leave the inflated views
    // unattached and give bind nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.error_blackout, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorBlackoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountScreenError;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another type under this id throws ClassCastException.
      ImageView accountScreenError = ViewBindings.findChildViewById(rootView, id);
      if (accountScreenError == null) {
        break missingId;
      }

      id = R.id.darkeningBackground;
      View darkeningBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkeningBackground == null) {
        break missingId;
      }

      return new ErrorBlackoutBinding(rootView, accountScreenError, darkeningBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
