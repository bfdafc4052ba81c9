/*
 * Binds a title and value pair of text views inside a container that the layout is inflated into.
 * inflate adds the layout's views to the caller's parent and binds that parent as root. bind looks
 * up title then value by ID, and if one is missing it throws a NullPointerException naming its
 * resource.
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

public final class ViewUserInfoItemModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView value;

  public ViewUserInfoItemModelBinding(@NonNull View rootView, @NonNull MaterialTextView title,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since the annotation does not prevent a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_info_item_model, parent);
    // The parent is bound because inflating with a non-null root attaches the views to it.
    return bind(parent);
  }

  @NonNull
  public static ViewUserInfoItemModelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewId.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewId.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewUserInfoItemModelBinding((View) rootView, title, value);
    }
    // Here id holds whichever of the two IDs failed: if title is present but value is not, it is
    // value's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
