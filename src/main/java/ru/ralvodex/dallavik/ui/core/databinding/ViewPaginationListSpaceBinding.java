package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * <p>Represents the generated View binding for the <tt>/view_pagination_list_space.xml</tt> resource layout file.
 * </p>
 */
public final class ViewPaginationListSpaceBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewPaginationListSpaceBinding(@NonNull View view) {
    this.rootView = view;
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
   * The resource layout file is inflated in an unattached state.
   * @return The newly inflated ViewBinding object.
   */
  @NonNull
  public static ViewPaginationListSpaceBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the resource layout file for this ViewBinding object and its child views hierarchy.
   *
   * @param layoutInflater the LayoutInflater used to inflate the root and its child views.
   * @param viewGroup the view group which will be the parent of the inflated resource layout file.
   * @param isAttached {@code true} if the inflated resource layout file should be attached
   * to the `parent`; {@code false} otherwise.
   * @return The newly inflated ViewBinding object.
   */
  @NonNull
  public static ViewPaginationListSpaceBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean isAttached) {
    // With attach false, viewGroup only supplies layout params. A null viewGroup leaves the root
    // without them.
    @NonNull View view = layoutInflater.inflate(R.layout.view_pagination_list_space, viewGroup, false);
    // viewGroup must be non-null whenever isAttached is true, or addView throws.
    if (isAttached) {
      viewGroup.addView(view);
    }

    return bind(view);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param view the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewPaginationListSpaceBinding bind(@NonNull View view) {
    // This layout has no child lookups, so a non-null view is the only requirement. The error
    // names it rootView.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The given view is kept as the root as it is.
    return new ViewPaginationListSpaceBinding(view);
  }
}
