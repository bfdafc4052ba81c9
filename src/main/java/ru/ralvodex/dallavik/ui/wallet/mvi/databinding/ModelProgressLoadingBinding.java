/*
 * Binds two plain views, view1 and view2, under a root view, typed only as View so any widget kind
 * satisfies the lookup. inflate puts the layout's content into the parent and binds the parent,
 * and bind throws when either view is absent.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ModelProgressLoadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public ModelProgressLoadingBinding(@NonNull View rootView, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelProgressLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // view1 is checked before view2, so if neither exists the message names view1; the block ends
    // in a return, so reaching the code after it means a lookup failed.
    missingId: {
      id = R.ViewId.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.ViewId.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ModelProgressLoadingBinding(rootView, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModelProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is passed, the inflated content is attached to parent here.
    inflater.inflate(R.layout.model_progress_loading, parent);
    return bind(parent);
  }
}
