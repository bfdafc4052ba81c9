/*
 * Gives typed access to the wallet redirect row: two AppCompatImageView views named chevron and
 * icon, a ConstraintLayout named contentLayout and a title text view. bind finds the four children
 * under the root or throws naming the first missing id. inflate attaches the layout to a parent
 * and binds that parent as root.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewWalletRedirectModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView chevron;

  /**
   * contentLayout is a descendant ConstraintLayout, distinct from rootView, which stays a plain
   * View here.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  public ViewWalletRedirectModelBinding(@NonNull View rootView,
      @NonNull AppCompatImageView chevron, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletRedirectModelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order chevron, contentLayout, icon, title decides the reported id; a missing
      // icon is named only if chevron and contentLayout were both found.
      id = R.IdResources.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.IdResources.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.IdResources.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewWalletRedirectModelBinding(rootView, chevron, contentLayout, icon, title);
    }
    // id holds the failed lookup, converted to its resource name for the NullPointerException
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewWalletRedirectModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime null check, since NonNull does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent; bind then searches all of parent's children, not only those just added.
    inflater.inflate(R.layout.view_wallet_redirect_model, parent);
    return ViewWalletRedirectModelBinding.bind(parent);
  }
}
