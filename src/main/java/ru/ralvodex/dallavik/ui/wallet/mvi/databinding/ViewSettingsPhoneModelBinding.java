/*
 * Gives typed access to the phone and phoneHint text views inside a container that the layout is
 * inflated into. inflate adds the layout's views to the caller's parent and binds the parent
 * itself. bind checks both children by ID, phone first, and reports the first missing one by
 * resource name in a NullPointerException.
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

public final class ViewSettingsPhoneModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView phone;

  @NonNull
  public final MaterialTextView phoneHint;

  public ViewSettingsPhoneModelBinding(@NonNull View rootView, @NonNull MaterialTextView phone,
      @NonNull MaterialTextView phoneHint) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneHint = phoneHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsPhoneModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the views to parent, so the parent
    // holds them and becomes the binding's root.
    inflater.inflate(R.layout.view_settings_phone_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingsPhoneModelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed: a
    // missing hint, for example, skips the constructor and goes straight to the throw below with
    // the hint's ID.
    missingId: {
      id = R.ViewId.phone;
      MaterialTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.ViewId.phone_hint;
      MaterialTextView phoneHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneHint == null) {
        break missingId;
      }

      return new ViewSettingsPhoneModelBinding((View) rootView, phone, phoneHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
