/*
 * Holds typed references to the icon and the text of the icon_text_vertical layout. inflate adds
 * the layout's views directly into the given parent and binds against that parent, so getRoot
 * returns the caller's container; bind can also be called on any view that already holds both ids.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class IconTextVerticalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconTextVerticalIcon;

  @NonNull
  public final TextView iconTextVerticalText;

  public IconTextVerticalBinding(@NonNull View rootView, @NonNull ImageView iconTextVerticalIcon,
      @NonNull TextView iconTextVerticalText) {
    this.rootView = rootView;
    this.iconTextVerticalIcon = iconTextVerticalIcon;
    this.iconTextVerticalText = iconTextVerticalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the first missing view: the icon
    // is checked before the text, so if both are absent only icon_text_vertical_icon is reported.
    missingId: {
      id = R.id.icon_text_vertical_icon;
      ImageView iconTextVerticalIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconTextVerticalIcon == null) {
        break missingId;
      }

      id = R.id.icon_text_vertical_text;
      TextView iconTextVerticalText = ViewBindings.findChildViewById(rootView, id);
      if (iconTextVerticalText == null) {
        break missingId;
      }

      return new IconTextVerticalBinding(rootView, iconTextVerticalIcon, iconTextVerticalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is not enforced at run time; a null parent fails here
    // with the message parent rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.icon_text_vertical, parent);
    return bind(parent);
  }
}
