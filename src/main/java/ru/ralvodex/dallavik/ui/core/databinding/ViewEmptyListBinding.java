/*
 * Binds an empty-state block made of an icon and a text view. inflate places the layout's views
 * into the supplied parent and binds against it, so the parent is the root. bind finds both
 * children and throws naming the first missing id; no binding is returned unless both exist.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class ViewEmptyListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView viewEmptyListIcon;

  @NonNull
  public final TextView viewEmptyListText;

  public ViewEmptyListBinding(@NonNull View rootView,
      @NonNull AppCompatImageView viewEmptyListIcon, @NonNull TextView viewEmptyListText) {
    this.rootView = rootView;
    this.viewEmptyListIcon = viewEmptyListIcon;
    this.viewEmptyListText = viewEmptyListText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break leaves it set to the missing one. The icon is
    // checked first, so it is reported when both views are absent.
    missingId: {
      id = R.id.view_empty_list_icon;
      AppCompatImageView viewEmptyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyListIcon == null) {
        break missingId;
      }

      id = R.id.view_empty_list_text;
      TextView viewEmptyListText = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyListText == null) {
        break missingId;
      }

      return new ViewEmptyListBinding(rootView, viewEmptyListIcon, viewEmptyListText);
    }
    // Reached only through a break; the resource name of id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it; bind then searches parent's
    // descendants for the two ids.
    inflater.inflate(R.layout.view_empty_list, parent);
    return bind(parent);
  }
}
