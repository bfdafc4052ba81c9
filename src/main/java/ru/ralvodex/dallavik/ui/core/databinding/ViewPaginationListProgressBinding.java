package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * <p>Represents the generated View binding for the <tt>/view_pagination_list_progress.xml</tt> resource layout file.
 * </p>
 */
public final class ViewPaginationListProgressBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Must be a SpinKitView below the root with id progress_button_progress_bar, or bind throws.
   */
  @NonNull
  public final SpinKitView progressButtonProgressBar;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewPaginationListProgressBinding(@NonNull FrameLayout frameLayout,
      @NonNull SpinKitView progressButtonProgressBar) {
    this.rootView = frameLayout;
    this.progressButtonProgressBar = progressButtonProgressBar;
  }

  /**
   * Returns the root view of the inflated resource layout file.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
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
  public static ViewPaginationListProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent and no attaching, the root gets no layout params from any container.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the resource layout file for this ViewBinding object and its child views hierarchy.
   *
   * @param layoutInflater the LayoutInflater used to inflate the root and its child views.
   * @param parent the view group which will be the parent of the inflated resource layout file.
   * @param attachToParent {@code true} if the inflated resource layout file should be attached
   * to the `parent`; {@code false} otherwise.
   * @return The newly inflated ViewBinding object.
   */
  @NonNull
  public static ViewPaginationListProgressBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies the root's layout params. Adding the root is left to
    // the flag below.
    @NonNull View root = layoutInflater.inflate(R.layout.view_pagination_list_progress, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    // When attached, the root is already inside parent before the lookups run, and a failed lookup
    // leaves it there.
    return bind(root);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewPaginationListProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_button_progress_bar;
      SpinKitView progressButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonProgressBar == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. Any other view type fails here with a ClassCastException.
      return new ViewPaginationListProgressBinding((FrameLayout) rootView, progressButtonProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
