/*
 * Binds the two text views of the account_title_model layout. The layout is inflated directly into
 * a parent supplied by the caller, and that parent then serves as the binding's root. Because the
 * parent becomes the root, bind is called with the parent and not with a freshly inflated view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class AccountTitleModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView accountCount;

  @NonNull
  public final MaterialTextView title;

  public AccountTitleModelBinding(@NonNull View rootView, @NonNull MaterialTextView accountCount,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.accountCount = accountCount;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTitleModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into an existing container, so a null parent is rejected up
    // front with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.account_title_model, parent);
    return bind(parent);
  }

  @NonNull
  public static AccountTitleModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewId.account_count;
      MaterialTextView accountCount = ViewBindings.findChildViewById(rootView, id);
      if (accountCount == null) {
        break missingId;
      }

      id = R.ViewId.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as given without a cast, so any view that contains both ids can be bound.
      return new AccountTitleModelBinding(rootView, accountCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
