package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * <p>Represents the generated View binding for the <tt>/view_price_vertical.xml</tt> resource layout file.
 * </p>
 */
public final class ViewPriceVerticalBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  /**
   * Both price views are required. If either is absent, bind throws and no binding is made.
   */
  @NonNull
  public final AppCompatTextView viewPriceVerticalFinal;

  @NonNull
  public final AppCompatTextView viewPriceVerticalWithoutDiscount;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewPriceVerticalBinding(@NonNull View view,
      @NonNull AppCompatTextView viewPriceVerticalFinal,
      @NonNull AppCompatTextView viewPriceVerticalWithoutDiscount) {
    this.rootView = view;
    this.viewPriceVerticalFinal = viewPriceVerticalFinal;
    this.viewPriceVerticalWithoutDiscount = viewPriceVerticalWithoutDiscount;
  }

  /**
   * Returns the root view of the inflated resource layout file.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the resource layout file for this ViewBinding object and its child views hierarchy.
   *
   * @param layoutInflater the LayoutInflater used to inflate the root and its child views.
   * @param viewGroup the parent view group the layout is inflated into.
   * @return The newly inflated ViewBinding object.
   */
  @NonNull
  public static ViewPriceVerticalBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup viewGroup) {
    // The annotation alone does not stop a null parent at run time, so it is checked here first.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    }

    // The layout's views go directly into viewGroup rather than under a new root.
    layoutInflater.inflate(R.layout.view_price_vertical, viewGroup);

    // Binding against viewGroup means getRoot() hands back the caller's own parent.
    return bind(viewGroup);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewPriceVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names. If both are absent, only
      // view_price_vertical_final is reported.
      id = R.id.view_price_vertical_final;
      AppCompatTextView viewPriceVerticalFinal = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceVerticalFinal == null) {
        break missingId;
      }

      id = R.id.view_price_vertical_without_discount;
      AppCompatTextView viewPriceVerticalWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceVerticalWithoutDiscount == null) {
        break missingId;
      }

      return new ViewPriceVerticalBinding(rootView, viewPriceVerticalFinal,
          viewPriceVerticalWithoutDiscount);
    }
    // Reached only by a break. id then holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
