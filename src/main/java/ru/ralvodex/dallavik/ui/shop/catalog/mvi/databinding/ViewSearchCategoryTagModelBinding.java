/*
 * Binds the search category tag layout, exposing its image and text. inflate attaches the layout's
 * content to the given parent and binds the parent as root. bind looks up the image, then the
 * text, by ID and throws on the first one not found.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/** View binding implementation for {@code R.layout.view_search_category_tag_model}. */
public final class ViewSearchCategoryTagModelBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView searchCategoryImage;

  @NonNull
  public final MaterialTextView searchCategoryText;

  public ViewSearchCategoryTagModelBinding(@NonNull View root,
      @NonNull AppCompatImageView searchCategoryImage,
      @NonNull MaterialTextView searchCategoryText) {
    this.root = root;
    this.searchCategoryImage = searchCategoryImage;
    this.searchCategoryText = searchCategoryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSearchCategoryTagModelBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so after a break the message names the missing child.
    // A missing searchCategoryImage is reported even if the text is missing too, since the text
    // lookup never runs.
    missingId: {
      id = R.ViewIds.searchCategoryImage;
      AppCompatImageView searchCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryImage == null) {
        break missingId;
      }

      id = R.ViewIds.searchCategoryText;
      MaterialTextView searchCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryText == null) {
        break missingId;
      }

      return new ViewSearchCategoryTagModelBinding(rootView, searchCategoryImage,
          searchCategoryText);
    }
    // getResourceName maps the numeric ID to its resource name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSearchCategoryTagModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the content is inflated into it, and parent is then both the
    // view searched by bind and the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_search_category_tag_model, parent);
    return bind(parent);
  }
}
