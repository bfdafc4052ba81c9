/*
 * Binds the views of the card balance layout, a balance TextView and a title TextView, and exposes
 * them as fields. inflate adds the layout straight into the given parent and then looks the child
 * views up inside that parent, so the parent itself becomes the binding's root. bind throws if
 * either view is missing.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class CardBalanceLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView title;

  public CardBalanceLayoutBinding(@NonNull View rootView, @NonNull TextView balance,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.balance = balance;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and it then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind runs on
    // parent and not on a separate returned view.
    inflater.inflate(R.layout.card_balance_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CardBalanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResources.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardBalanceLayoutBinding(rootView, balance, title);
    }
    // id still holds the ID of the lookup that failed, so the message names that view. For
    // example, if balance is found but title is not, it names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
