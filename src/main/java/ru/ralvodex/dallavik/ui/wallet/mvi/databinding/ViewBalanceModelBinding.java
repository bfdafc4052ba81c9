/*
 * Gives typed access to the balance and balance title text views of view_balance_model. inflate
 * takes a required parent, adds the layout's views to it and binds against that parent. bind finds
 * balance, then balance_title, and throws naming the first one that is absent.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_balance_model, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewBalanceModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView balance;

  @NonNull
  public final MaterialTextView balanceTitle;

  public ViewBalanceModelBinding(@NonNull View rootView, @NonNull MaterialTextView balance, @NonNull MaterialTextView balanceTitle) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBalanceModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused here, because the annotation does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views. Its return value, the
    // parent itself, is not needed.
    inflater.inflate(R.layout.view_balance_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBalanceModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance;
      MaterialTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_title;
      MaterialTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      // Both views were found; the root is kept uncast, as the view that was given.
      return new ViewBalanceModelBinding(rootView, balance, balanceTitle);
    }
    // If balance is missing, balance_title is never looked up and id stays R.id.balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
