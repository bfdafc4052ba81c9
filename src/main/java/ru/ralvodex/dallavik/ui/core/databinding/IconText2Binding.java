/*
 * Holds typed references to the four views of the icon_text_2 layout: an action text, an icon, a
 * main text and a subtitle. A caller either uses inflate, which adds the layout's views straight
 * into a given parent and then binds against that parent, or calls bind on a view that already
 * holds them. bind resolves each view by id in a fixed order and stops at the first one absent, so
 * a returned binding never holds a null view.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class IconText2Binding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the caller's parent, not a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView iconText2Action;

  @NonNull
  public final AppCompatImageView iconText2Icon;

  @NonNull
  public final AppCompatTextView iconText2MainText;

  @NonNull
  public final AppCompatTextView iconText2Subtitle;

  public IconText2Binding(@NonNull View rootView, @NonNull AppCompatTextView iconText2Action,
      @NonNull AppCompatImageView iconText2Icon, @NonNull AppCompatTextView iconText2MainText,
      @NonNull AppCompatTextView iconText2Subtitle) {
    this.rootView = rootView;
    this.iconText2Action = iconText2Action;
    this.iconText2Icon = iconText2Icon;
    this.iconText2MainText = iconText2MainText;
    this.iconText2Subtitle = iconText2Subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconText2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found; for example, if the action text is found but the icon is not, the message names
    // icon_text_2_icon.
    missingId: {
      id = R.id.icon_text_2_action;
      AppCompatTextView iconText2Action = ViewBindings.findChildViewById(rootView, id);
      if (iconText2Action == null) {
        break missingId;
      }

      id = R.id.icon_text_2_icon;
      AppCompatImageView iconText2Icon = ViewBindings.findChildViewById(rootView, id);
      if (iconText2Icon == null) {
        break missingId;
      }

      id = R.id.icon_text_2_main_text;
      AppCompatTextView iconText2MainText = ViewBindings.findChildViewById(rootView, id);
      if (iconText2MainText == null) {
        break missingId;
      }

      id = R.id.icon_text_2_subtitle;
      AppCompatTextView iconText2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (iconText2Subtitle == null) {
        break missingId;
      }

      return new IconText2Binding(rootView, iconText2Action, iconText2Icon, iconText2MainText,
          iconText2Subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconText2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a named
    // exception before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.icon_text_2, parent);
    return bind(parent);
  }
}
