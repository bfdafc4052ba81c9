/*
 * Binds view_raltalix_placeholder, whose required child news_placeholder is held as a plain View,
 * so a view of any type with that ID satisfies bind.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewRaltalixPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View newsPlaceholder;

  public ViewRaltalixPlaceholderBinding(@NonNull View rootView, @NonNull View newsPlaceholder) {
    this.rootView = rootView;
    this.newsPlaceholder = newsPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRaltalixPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected at run time, before any inflation, since the annotation does not
    // enforce it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent and bind runs on parent, which is what getRoot returns.
    inflater.inflate(R.layout.view_raltalix_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRaltalixPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_placeholder;
      View newsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      // A missing placeholder skips the constructor, and the resource name of news_placeholder
      // goes into the exception message.
      if (newsPlaceholder == null) {
        break missingId;
      }

      return new ViewRaltalixPlaceholderBinding(rootView, newsPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
