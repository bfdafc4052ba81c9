/*
 * Binds the loader overlay, a spinner and a darkening view, found as children of a given root.
 * bind searches for the spinner first and the background second and throws on the first one
 * missing. inflate attaches the layout to the parent and binds the parent, so both views must end
 * up as its children.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.R;

public final class LoaderBlackoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SpinKitView accountScreenLoader;

  @NonNull
  public final View darkeningBackground;

  public LoaderBlackoutBinding(@NonNull View rootView, @NonNull SpinKitView accountScreenLoader,
      @NonNull View darkeningBackground) {
    this.rootView = rootView;
    this.accountScreenLoader = accountScreenLoader;
    this.darkeningBackground = darkeningBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBlackoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the view that was not found.
    int id;
    missingId: {
      // If the spinner is missing, id stays at R.id.accountScreenLoader and the background is
      // never searched.
      id = R.id.accountScreenLoader;
      SpinKitView accountScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (accountScreenLoader == null) {
        break missingId;
      }

      id = R.id.darkeningBackground;
      View darkeningBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkeningBackground == null) {
        break missingId;
      }

      return new LoaderBlackoutBinding(rootView, accountScreenLoader, darkeningBackground);
    }
    // The raw id is converted to a resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoaderBlackoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the following bind therefore looks them up under
    // parent itself.
    inflater.inflate(R.layout.loader_blackout, parent);
    return bind(parent);
  }
}
