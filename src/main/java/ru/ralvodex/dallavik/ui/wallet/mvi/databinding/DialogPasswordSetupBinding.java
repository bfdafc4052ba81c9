/*
 * Binds the two buttons of the dialog_password_setup layout, whose root is a LinearLayout. inflate
 * creates the tree, optionally adds it to a parent and passes the root to bind. bind finds
 * btn_later, then btn_setup_password, and builds the binding only when both exist.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of dialog_password_setup; bind throws when one of them is missing, so every field is non-null.
 */
public final class DialogPasswordSetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnSetupPassword;

  public DialogPasswordSetupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLater, @NonNull MaterialButton btnSetupPassword) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnSetupPassword = btnSetupPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_setup, parent, false);
    // Needs a non-null parent when true; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordSetupBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String below can both be named missingId, because labels live in their own
    // namespace.
    missingId: {
      id = R.id.btn_later;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_setup_password;
      MaterialButton btnSetupPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupPassword == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the passed root is another type.
      return new DialogPasswordSetupBinding((LinearLayout) rootView, btnLater, btnSetupPassword);
    }
    // id still names the lookup that returned null, for example btn_setup_password when only
    // btn_later was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
