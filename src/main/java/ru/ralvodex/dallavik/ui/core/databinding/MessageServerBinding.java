/*
 * Binds a server message layout: a darkening background, a ProgressButton and two
 * MaterialTextViews for title and description. bind looks each one up by id under the given root
 * in that order and throws naming the first id not found. inflate attaches the layout to the
 * parent first, then binds the parent, so the four views are searched among the parent's children.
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
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class MessageServerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View darkeningBackground;

  @NonNull
  public final ProgressButton messageServerButton;

  @NonNull
  public final MaterialTextView messageServerDescription;

  @NonNull
  public final MaterialTextView messageServerTitle;

  public MessageServerBinding(@NonNull View rootView, @NonNull View darkeningBackground,
      @NonNull ProgressButton messageServerButton,
      @NonNull MaterialTextView messageServerDescription,
      @NonNull MaterialTextView messageServerTitle) {
    this.rootView = rootView;
    this.darkeningBackground = darkeningBackground;
    this.messageServerButton = messageServerButton;
    this.messageServerDescription = messageServerDescription;
    this.messageServerTitle = messageServerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageServerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the block is left by break, it holds the id that
    // failed.
    int id;
    missingId: {
      // Order matters only for the error: if both the button and the title are absent, only the
      // button's id is reported because the search stops there.
      id = R.id.darkeningBackground;
      View darkeningBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkeningBackground == null) {
        break missingId;
      }

      id = R.id.message_server_button;
      ProgressButton messageServerButton = ViewBindings.findChildViewById(rootView, id);
      if (messageServerButton == null) {
        break missingId;
      }

      id = R.id.message_server_description;
      MaterialTextView messageServerDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageServerDescription == null) {
        break missingId;
      }

      id = R.id.message_server_title;
      MaterialTextView messageServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageServerTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned a view.
      return new MessageServerBinding(rootView, darkeningBackground, messageServerButton,
          messageServerDescription, messageServerTitle);
    }
    // The exception message carries the resource name of the missing id instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageServerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused explicitly, since the annotation alone does not stop it at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent by this call, which is why bind receives parent rather than a
    // returned view.
    inflater.inflate(R.layout.message_server, parent);
    return bind(parent);
  }
}
