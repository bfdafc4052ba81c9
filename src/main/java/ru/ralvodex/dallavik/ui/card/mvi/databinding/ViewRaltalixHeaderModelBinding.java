/*
 * Binds view_raltalix_header_model, whose one required child is the MaterialTextView
 * news_header_button. inflate adds the layout to a given parent and binds from there, while bind
 * can wrap any view that contains that ID.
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

public final class ViewRaltalixHeaderModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView newsHeaderButton;

  public ViewRaltalixHeaderModelBinding(@NonNull View rootView, @NonNull MaterialTextView newsHeaderButton) {
    this.rootView = rootView;
    this.newsHeaderButton = newsHeaderButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRaltalixHeaderModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand, because the NonNull annotation does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are inflated into parent and attached to it, and bind(parent) then searches
    // parent's descendants, so getRoot returns parent.
    inflater.inflate(R.layout.view_raltalix_header_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRaltalixHeaderModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_header_button;
      MaterialTextView newsHeaderButton = ViewBindings.findChildViewById(rootView, id);
      // Without the button no binding is built, and the error below reports news_header_button by
      // its resource name.
      if (newsHeaderButton == null) {
        break missingId;
      }

      return new ViewRaltalixHeaderModelBinding(rootView, newsHeaderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
