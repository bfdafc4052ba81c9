/*
 * Holds the one MaterialTextView, news_content, of the view_raltalix_all_model layout, found under
 * a root that the caller passes in or that inflate fills.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewRaltalixAllModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView newsContent;

  public ViewRaltalixAllModelBinding(@NonNull View rootView, @NonNull MaterialTextView newsContent) {
    this.rootView = rootView;
    this.newsContent = newsContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRaltalixAllModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected at run time, since @NonNull is only an annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout to parent, so parent, not the layout's top view,
    // becomes the binding's root.
    inflater.inflate(R.layout.view_raltalix_all_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRaltalixAllModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_content;
      MaterialTextView newsContent = ViewBindings.findChildViewById(rootView, id);
      // A missing news_content leaves the block and leads to the NullPointerException below, which
      // names that ID.
      if (newsContent == null) {
        break missingId;
      }

      return new ViewRaltalixAllModelBinding(rootView, newsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
