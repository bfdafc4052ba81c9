package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * <p>Represents the generated View binding for the <tt>/view_pagination_list_error.xml</tt> resource layout file.
 * </p>
 */
public final class ViewPaginationListErrorBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  /**
   * Looked up under the root by R.id.button. bind throws instead of leaving this null.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView message;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewPaginationListErrorBinding(@NonNull View view, @NonNull MaterialButton button,
      @NonNull MaterialTextView message) {
    this.rootView = view;
    this.button = button;
    this.message = message;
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
  public static ViewPaginationListErrorBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup viewGroup) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here before
    // anything is inflated.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    }

    // Passing a parent without an attach flag adds the layout's views straight into viewGroup.
    layoutInflater.inflate(R.layout.view_pagination_list_error, viewGroup);

    // viewGroup itself becomes the root, so getRoot() returns the parent, not a newly created
    // view.
    return bind(viewGroup);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewPaginationListErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the last id tried. After a break it names the first missing view. The
      // order is button, then message.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewPaginationListErrorBinding(rootView, button, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
