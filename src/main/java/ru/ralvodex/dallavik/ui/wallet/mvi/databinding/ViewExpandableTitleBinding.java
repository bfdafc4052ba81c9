/*
 * Binds the two required views of view_expandable_title. inflate attaches the layout's children to
 * the given parent and binds from that parent. bind looks up title and then toggle_indicator, and
 * throws with the resource name of whichever is missing first.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_expandable_title, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewExpandableTitleBinding implements ViewBinding {
  /**
   * The caller's parent, which holds the children; getRoot returns it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView toggleIndicator;

  public ViewExpandableTitleBinding(@NonNull View rootView, @NonNull MaterialTextView title, @NonNull AppCompatImageView toggleIndicator) {
    this.rootView = rootView;
    this.title = title;
    this.toggleIndicator = toggleIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent at once, since @NonNull is only an annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_expandable_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExpandableTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the last tried ID in id, and a break skips the constructor. Example:
    // title found, toggle_indicator absent, so the message carries toggle_indicator's name.
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle_indicator;
      AppCompatImageView toggleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toggleIndicator == null) {
        break missingId;
      }

      return new ViewExpandableTitleBinding(rootView, title, toggleIndicator);
    }
    // getResourceName maps the numeric ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
