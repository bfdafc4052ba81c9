/*
 * Gives typed access to the bank logo image and bank name text of view_bank_item_model. inflate
 * adds the layout's views to a required parent and binds against that parent. bind finds
 * bank_logo, then bank_name, and builds the binding only when both exist.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_bank_item_model, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewBankItemModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView bankLogo;

  @NonNull
  public final MaterialTextView bankName;

  public ViewBankItemModelBinding(@NonNull View rootView, @NonNull AppCompatImageView bankLogo, @NonNull MaterialTextView bankName) {
    this.rootView = rootView;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBankItemModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with NullPointerException("parent"), as the annotation is not
    // enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent, since a non-null root is passed without an attach flag.
    inflater.inflate(R.layout.view_bank_item_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBankItemModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bank_logo;
      AppCompatImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      // A missing bank_logo breaks out before bank_name is searched.
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bank_name;
      MaterialTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      return new ViewBankItemModelBinding(rootView, bankLogo, bankName);
    }
    // For example, with bank_logo present and bank_name absent, the message ends in id/bank_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
