/*
 * Wraps a view hierarchy that holds a title text view and a value text view, and exposes both as
 * final fields. inflate adds the layout's views straight into the given parent and then calls bind
 * on that parent, so the parent becomes the binding's root. bind looks up every required child
 * first and throws, naming the missing id, before any binding object is built.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class TextWithTitleItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView textWithTitleItemTitle;

  @NonNull
  public final MaterialTextView textWithTitleItemValue;

  public TextWithTitleItemBinding(@NonNull View rootView,
      @NonNull MaterialTextView textWithTitleItemTitle,
      @NonNull MaterialTextView textWithTitleItemValue) {
    this.rootView = rootView;
    this.textWithTitleItemTitle = textWithTitleItemTitle;
    this.textWithTitleItemValue = textWithTitleItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextWithTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds that view's id. The title is checked first, so if both views are absent only the
    // title's id is reported.
    missingId: {
      id = R.id.text_with_title_item_title;
      MaterialTextView textWithTitleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWithTitleItemTitle == null) {
        break missingId;
      }

      id = R.id.text_with_title_item_value;
      MaterialTextView textWithTitleItemValue = ViewBindings.findChildViewById(rootView, id);
      if (textWithTitleItemValue == null) {
        break missingId;
      }

      return new TextWithTitleItemBinding(rootView, textWithTitleItemTitle,
          textWithTitleItemValue);
    }
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextWithTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent, so
    // bind then searches parent's descendants for both ids.
    inflater.inflate(R.layout.text_with_title_item, parent);
    return bind(parent);
  }
}
