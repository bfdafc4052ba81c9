package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * <p>Represents the generated View binding for the <tt>/view_settings_phone_loading_model.xml</tt> resource layout file.
 * </p>
 */
public final class ViewSettingsPhoneLoadingModelBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  /**
   * This is the child with id view, not the root; rootView holds the root.
   */
  @NonNull
  public final View view;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewSettingsPhoneLoadingModelBinding(@NonNull View view, @NonNull View view2) {
    // The first argument is the root and the second the child. Both are View, so a swap would not
    // be caught by the compiler.
    this.rootView = view;
    this.view = view2;
  }

  /**
   * Returns the root view of the inflated resource layout file.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the resource layout file for this ViewBinding object and its child views hierarchy.
   *
   * @param layoutInflater the LayoutInflater used to inflate the root and its child views.
   * @param viewGroup the parent view group the layout is inflated into.
   * @return The newly inflated ViewBinding object.
   */
  @NonNull
  public static ViewSettingsPhoneLoadingModelBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup viewGroup) {
    // A null parent fails here with the message parent.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    }

    layoutInflater.inflate(R.layout.view_settings_phone_loading_model, viewGroup);

    // viewGroup is the root, so view is searched for below the parent.
    return bind(viewGroup);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewSettingsPhoneLoadingModelBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block. A missing view throws right here, naming the
    // id.
    int view1 = R.id.view;
    View view = ViewBindings.findChildViewById(rootView, view1);
    if (view == null) {
      String missingId1 = rootView.getResources().getResourceName(view1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
    return new ViewSettingsPhoneLoadingModelBinding(rootView, view);
  }
}
