/*
 * Gives typed access to the four required views of view_bound_bank_model. inflate attaches the
 * layout's children to the given parent and hands that parent to bind. bind finds each child by ID
 * and then either builds the binding or throws, naming the first missing ID.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_bound_bank_model, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewBoundBankModelBinding implements ViewBinding {
  /**
   * The container bind searched, not a view from the layout; getRoot returns it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final MaterialTextView bankName;

  @NonNull
  public final AppCompatImageView iconUnbound;

  @NonNull
  public final AppCompatImageView indicator;

  public ViewBoundBankModelBinding(@NonNull View rootView, @NonNull AppCompatImageView bankIcon, @NonNull MaterialTextView bankName, @NonNull AppCompatImageView iconUnbound, @NonNull AppCompatImageView indicator) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.iconUnbound = iconUnbound;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoundBankModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bound_bank_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBoundBankModelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. Example: with
    // bank_icon found and bank_name absent, the message names bank_name, whatever the later
    // lookups would have found.
    missingId: {
      id = R.id.bank_icon;
      AppCompatImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.bank_name;
      MaterialTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.icon_unbound;
      AppCompatImageView iconUnbound = ViewBindings.findChildViewById(rootView, id);
      if (iconUnbound == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ViewBoundBankModelBinding(rootView, bankIcon, bankName, iconUnbound, indicator);
    }
    // getResourceName gives the ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
