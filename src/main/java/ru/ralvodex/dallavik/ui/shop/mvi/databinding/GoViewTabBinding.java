/*
 * Binds the two text views of R.layout.go_view_tab after they are inflated straight into a
 * container the caller supplies. inflate adds the layout to parent and then binds parent itself,
 * so rootView is that container and not a view from the layout. bind throws a NullPointerException
 * naming the first of the two ids it cannot find below the root.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoViewTabBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView active;

  @NonNull
  public final MaterialTextView completed;

  public GoViewTabBinding(@NonNull View rootView, @NonNull MaterialTextView active,
      @NonNull MaterialTextView completed) {
    this.rootView = rootView;
    this.active = active;
    this.completed = completed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is stopped here before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout to parent, which is why bind is given parent
    // rather than the returned view.
    inflater.inflate(R.layout.go_view_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static GoViewTabBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.active;
      MaterialTextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.completed;
      MaterialTextView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      return new GoViewTabBinding(rootView, active, completed);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
