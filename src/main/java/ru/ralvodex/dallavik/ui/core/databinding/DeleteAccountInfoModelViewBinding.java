/*
 * Binds the icon and info views of the delete_account_info_model_view layout, an
 * AppCompatImageView and a TextView. The layout is inflated directly into a non-null parent and
 * that parent is bound, so the binding has no separate root view of its own.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class DeleteAccountInfoModelViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView info;

  public DeleteAccountInfoModelViewBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountInfoModelViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // Both ids must be present under rootView. If icon is found and info is not, id still holds
    // info's id when the block is left, and that resource name goes into the NullPointerException.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new DeleteAccountInfoModelViewBinding(rootView, icon, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeleteAccountInfoModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.delete_account_info_model_view, parent);
    return bind(parent);
  }
}
