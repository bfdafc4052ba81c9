/*
 * Binds a wallet-unavailable layout made of an icon, a title and a description, inflated directly
 * into a caller-supplied parent. inflate attaches the views to the parent and bind finds each one
 * by id beneath it, so the parent serves as the root.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ViewWalletUnavailableModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  /**
   * The constructor takes icon before description, while the fields declare description first.
   * title and description are both MaterialTextView, so a swapped call compiles without complaint.
   */
  public ViewWalletUnavailableModelBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletUnavailableModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflation, so a null parent never leaves partially added views behind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_wallet_unavailable_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWalletUnavailableModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order description, icon, title. id keeps the value of the failed
    // lookup when the block is broken out of, so the exception reports exactly that view's
    // resource name.
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      return new ViewWalletUnavailableModelBinding(rootView, icon, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
