/*
 * Holds typed references to the views of the slide_pager_controller layout: a ViewPager2, a
 * progress bar container, previous and next areas, a close button, an action button, a loader and
 * an error view. inflate creates the layout, optionally adds it to a parent and passes it to bind,
 * which looks up all nine required children by id and throws a NullPointerException naming the
 * first id not found. The root view is cast to FrameLayout, so the layout's top element must be
 * one.
 */
package ru.ralvodex.dallavik.ui.stories.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.common.ErrorBlackoutModelView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.stories.mvi.R;

public final class SlidePagerControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SpinKitView accountScreenLoader;

  @NonNull
  public final ProgressButton actionButton;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Typed only as View, so any widget class carrying this id in the layout satisfies the binding;
   * the same holds for prev.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View prev;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final ErrorBlackoutModelView screenError;

  @NonNull
  public final FrameLayout screenLoader;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the given views without checking them; only bind confirms that each child exists in the
   * layout.
   */
  public SlidePagerControllerBinding(@NonNull FrameLayout root,
      @NonNull SpinKitView accountScreenLoader, @NonNull ProgressButton actionButton,
      @NonNull AppCompatImageView closeButton, @NonNull View next, @NonNull View prev,
      @NonNull LinearLayout progressBarContainer, @NonNull ErrorBlackoutModelView screenError,
      @NonNull FrameLayout screenLoader, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.accountScreenLoader = accountScreenLoader;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.next = next;
    this.prev = prev;
    this.progressBarContainer = progressBarContainer;
    this.screenError = screenError;
    this.screenLoader = screenLoader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SlidePagerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is left unattached and its root layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidePagerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs to search children; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.slide_pager_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidePagerControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each search the id being looked for is written into id, so a break out of this block
    // leaves id pointing at the missing view; the nine lookups run in a fixed order and stop at
    // the first failure.
    missingId: {
      id = R.id.accountScreenLoader;
      SpinKitView accountScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (accountScreenLoader == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ProgressButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      View prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.screenError;
      ErrorBlackoutModelView screenError = ViewBindings.findChildViewById(rootView, id);
      if (screenError == null) {
        break missingId;
      }

      id = R.id.screenLoader;
      FrameLayout screenLoader = ViewBindings.findChildViewById(rootView, id);
      if (screenLoader == null) {
        break missingId;
      }

      // The layout id is view_pager while the field is viewPager, so a search for the field name
      // among the ids will not find it.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new SlidePagerControllerBinding((FrameLayout) rootView, accountScreenLoader,
          actionButton, closeButton, next, prev, progressBarContainer, screenError, screenLoader,
          viewPager);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/view_pager so
    // the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
