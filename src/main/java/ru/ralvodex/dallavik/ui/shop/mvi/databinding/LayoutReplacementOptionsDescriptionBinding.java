/*
 * Gives typed access to the replacement-options description section: a LinearLayout container, a
 * CustomTextInputEditText input and two MaterialTextView titles. bind looks up the four views by
 * id under the supplied root and returns an instance holding them, failing fast with a
 * NullPointerException that names the first id it cannot find. inflate adds the layout's content
 * into a parent the caller supplies and binds against that parent, so the parent becomes the root.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.CustomTextInputEditText;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class LayoutReplacementOptionsDescriptionBinding implements ViewBinding {
  /**
   * Either the view given to bind or, through inflate, the parent that received the layout's
   * children; getRoot returns it unchanged.
   */
  @NonNull
  public final View root;

  @NonNull
  public final LinearLayout layoutReplacementOptionsDescriptionContainer;

  @NonNull
  public final CustomTextInputEditText layoutReplacementOptionsDescriptionInput;

  @NonNull
  public final MaterialTextView layoutReplacementOptionsDescriptionInputTitle;

  @NonNull
  public final MaterialTextView layoutReplacementOptionsDescriptionTitle;

  public LayoutReplacementOptionsDescriptionBinding(@NonNull View root,
      @NonNull LinearLayout layoutReplacementOptionsDescriptionContainer,
      @NonNull CustomTextInputEditText layoutReplacementOptionsDescriptionInput,
      @NonNull MaterialTextView layoutReplacementOptionsDescriptionInputTitle,
      @NonNull MaterialTextView layoutReplacementOptionsDescriptionTitle) {
    this.root = root;
    this.layoutReplacementOptionsDescriptionContainer = layoutReplacementOptionsDescriptionContainer;
    this.layoutReplacementOptionsDescriptionInput = layoutReplacementOptionsDescriptionInput;
    this.layoutReplacementOptionsDescriptionInputTitle = layoutReplacementOptionsDescriptionInputTitle;
    this.layoutReplacementOptionsDescriptionTitle = layoutReplacementOptionsDescriptionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutReplacementOptionsDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it still holds the id that returned null,
    // and the message carries its full resource name from getResourceName. Lookups stop at the
    // first miss, so with both the input and its title absent only the input's id is reported.
    missingId: {
      id = R.id.layout_replacement_options_description_container;
      LinearLayout layoutReplacementOptionsDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_description_input;
      CustomTextInputEditText layoutReplacementOptionsDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsDescriptionInput == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_description_input_title;
      MaterialTextView layoutReplacementOptionsDescriptionInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsDescriptionInputTitle == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_description_title;
      MaterialTextView layoutReplacementOptionsDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsDescriptionTitle == null) {
        break missingId;
      }

      return new LayoutReplacementOptionsDescriptionBinding(rootView,
          layoutReplacementOptionsDescriptionContainer, layoutReplacementOptionsDescriptionInput,
          layoutReplacementOptionsDescriptionInputTitle, layoutReplacementOptionsDescriptionTitle);
    }
    // Reached only through a break, because the block returns on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutReplacementOptionsDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so
    // binding the parent finds them among its descendants.
    inflater.inflate(R.layout.layout_replacement_options_description, parent);
    return bind(parent);
  }
}
