/*
 * Gives typed access to the description text view of view_bind_account_unbound_model. inflate adds
 * the layout's views to a required parent and binds against that parent. bind either finds
 * description or throws.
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
 * Views of view_bind_account_unbound_model, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewBindAccountUnboundModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  public ViewBindAccountUnboundModelBinding(@NonNull View rootView, @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindAccountUnboundModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is refused here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to a non-null parent, so nothing more is needed to add the
    // views.
    inflater.inflate(R.layout.view_bind_account_unbound_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBindAccountUnboundModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; on a miss id stays R.id.description for the message.
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is stored as given, with no cast, so any View is accepted.
      return new ViewBindAccountUnboundModelBinding(rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
