/*
 * Binds the four required views of view_operation_title_dialog. inflate attaches the layout's
 * children to the given parent and binds from that parent, so getRoot returns the caller's
 * container. bind tries amount, bank_icon, bank_name and operation_info in that order and throws
 * with the resource name of the first one it cannot find.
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
 * Views of view_operation_title_dialog, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewOperationTitleDialogBinding implements ViewBinding {
  /**
   * Not a view of the layout: the container passed to inflate or bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final MaterialTextView bankName;

  @NonNull
  public final MaterialTextView operationInfo;

  public ViewOperationTitleDialogBinding(@NonNull View rootView, @NonNull MaterialTextView amount, @NonNull AppCompatImageView bankIcon, @NonNull MaterialTextView bankName, @NonNull MaterialTextView operationInfo) {
    this.rootView = rootView;
    this.amount = amount;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.operationInfo = operationInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationTitleDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against a null parent, which @NonNull alone does not prevent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_operation_title_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperationTitleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the view that was missing. Example:
    // amount and bank_icon found, bank_name absent, so the message names bank_name and
    // operation_info is never searched.
    missingId: {
      id = R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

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

      id = R.id.operation_info;
      MaterialTextView operationInfo = ViewBindings.findChildViewById(rootView, id);
      if (operationInfo == null) {
        break missingId;
      }

      return new ViewOperationTitleDialogBinding(rootView, amount, bankIcon, bankName, operationInfo);
    }
    // getResourceName gives the readable name that goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
