/*
 * Binds the icon_text_item layout, whose root is a LinearLayout holding an icon, a main text and a
 * detail text. inflate creates the layout with its own root, optionally adds that root to a
 * parent, and then passes it to bind. bind looks up the three child views by id and wraps them
 * together with the root, which is exposed twice, as rootView and as itemTextContainer.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class IconTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView iconTextDetail;

  @NonNull
  public final ImageView iconTextIcon;

  @NonNull
  public final TextView iconTextText;

  /**
   * Same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final LinearLayout itemTextContainer;

  public IconTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView iconTextDetail,
      @NonNull ImageView iconTextIcon, @NonNull TextView iconTextText,
      @NonNull LinearLayout itemTextContainer) {
    this.rootView = rootView;
    this.iconTextDetail = iconTextDetail;
    this.iconTextIcon = iconTextIcon;
    this.iconTextText = iconTextText;
    this.itemTextContainer = itemTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_text_detail;
      TextView iconTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconTextDetail == null) {
        break missingId;
      }

      id = R.id.icon_text_icon;
      ImageView iconTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconTextIcon == null) {
        break missingId;
      }

      id = R.id.icon_text_text;
      TextView iconTextText = ViewBindings.findChildViewById(rootView, id);
      if (iconTextText == null) {
        break missingId;
      }

      // bind casts its argument to LinearLayout, so passing any other view type throws
      // ClassCastException here.
      LinearLayout itemTextContainer = (LinearLayout) rootView;

      return new IconTextItemBinding((LinearLayout) rootView, iconTextDetail, iconTextIcon,
          iconTextText, itemTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no container to supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned, and parent, when given,
    // only supplies layout params. If attachToParent is true, parent must not be null, and the
    // root is added before bind runs, so it stays attached even when bind throws.
    View root = inflater.inflate(R.layout.icon_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
