/*
 * Binds the four children of the view_raltalix_model layout: three MaterialTextViews for the news
 * text, source and time, and an AppCompatImageView for the icon. inflate attaches the layout to
 * the given parent and calls bind on that parent. bind looks the four views up in order and builds
 * the binding only when all of them are present.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewRaltalixModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView newsContent;

  @NonNull
  public final MaterialTextView newsSource;

  @NonNull
  public final MaterialTextView newsTime;

  @NonNull
  public final AppCompatImageView newsIcon;

  public ViewRaltalixModelBinding(@NonNull View rootView, @NonNull MaterialTextView newsContent, @NonNull MaterialTextView newsSource, @NonNull MaterialTextView newsTime, @NonNull AppCompatImageView newsIcon) {
    this.rootView = rootView;
    this.newsContent = newsContent;
    this.newsSource = newsSource;
    this.newsTime = newsTime;
    this.newsIcon = newsIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRaltalixModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Refuses a null parent explicitly, because the @NonNull marker alone does not prevent one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views, so the lookups that follow
    // run from parent.
    inflater.inflate(R.layout.view_raltalix_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRaltalixModelBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labelled block at the first absent view, and id then still names that
    // view; for example, it is news_time when content and source were found.
    missingId: {
      id = R.id.news_content;
      MaterialTextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.news_source;
      MaterialTextView newsSource = ViewBindings.findChildViewById(rootView, id);
      if (newsSource == null) {
        break missingId;
      }

      id = R.id.news_time;
      MaterialTextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_icon;
      AppCompatImageView newsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsIcon == null) {
        break missingId;
      }

      // rootView is kept as given, without a cast, so it may be a View of any type.
      return new ViewRaltalixModelBinding(rootView, newsContent, newsSource, newsTime, newsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
