/*
 * Pushes a RaltalixScreen.ViewState to its renderer and calls only the render methods whose input
 * fields differ from the previous state, so unchanged parts of the screen are not redrawn. The
 * first dispatch, with no previous state, calls all six render methods; later ones compare group
 * by group. The nested Builder gives a checked way to attach the renderer.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix;

import android.net.Uri;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Passes RaltalixScreen.ViewState changes to the renderer, with one render call for each group of
 * fields that changed.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<RaltalixScreen.ViewState> {
                  public final RaltalixScreen.Renderer renderer;
            
              public ViewStateDiffDispatcher(RaltalixScreen.Renderer renderer) {
                this.renderer = renderer;
              }
            
              @Override
              public final void dispatch(@Nonnull RaltalixScreen.ViewState model, @Nullable RaltalixScreen.ViewState prevModelOrNull) {
                RaltalixScreen.Renderer renderer = this.renderer;
                // A null previous state means nothing has been drawn yet, so every part is
                // rendered unconditionally in this fixed order: start URL, URI, error, content,
                // loading, error view.
                if (prevModelOrNull == null) {
                  
        renderer.renderStartUrl(model.getUrl());
      
        renderer.renderUri(model.getUri());
      
        renderer.renderError(model.isError(), model.getError());
      
        renderer.renderContent(model.isContent());
      
        renderer.renderLoading(model.isLoading());
      
        renderer.renderErrorView(model.getErrorItem());
      
                } else {
                  
      String url = model.getUrl();
      String prevUrl = prevModelOrNull.getUrl();
      // URL and URI are compared null-safely: null to null counts as unchanged, while null to a
      // value or a value to null triggers a render.
      if (url == null ? prevUrl != null : !url.equals(prevUrl)
      ) {
      renderer.renderStartUrl(model.getUrl());
      }
      
      Uri uri = model.getUri();
      Uri prevUri = prevModelOrNull.getUri();
      if (uri == null ? prevUri != null : !uri.equals(prevUri)
      ) {
      renderer.renderUri(model.getUri());
      }
      
      // Error flag and error value form one group: if either changes, renderError receives both.
      // equals is called on getError() directly, so it must not be null on the current state.
      if (model.isError() != prevModelOrNull.isError()
      || !model.getError().equals(prevModelOrNull.getError())
      ) {
      renderer.renderError(model.isError(), model.getError());
      }
      
      // Example: going from loading=true, content=false to loading=false, content=true calls
      // renderContent(true) and then renderLoading(false), and nothing else if the other fields
      // are equal.
      if (model.isContent() != prevModelOrNull.isContent()
      ) {
      renderer.renderContent(model.isContent());
      }
      
      if (model.isLoading() != prevModelOrNull.isLoading()
      ) {
      renderer.renderLoading(model.isLoading());
      }
      
      // getErrorItem() is likewise dereferenced for equals, so it must be non-null whenever a
      // previous state exists.
      if (!model.getErrorItem().equals(prevModelOrNull.getErrorItem())
      ) {
      renderer.renderErrorView(model.getErrorItem());
      }
                                  }
              }

            
              public static final class Builder {
                public RaltalixScreen.Renderer renderer;
        
        
              /**
               * Sets the value of "target" property (receiver object of the generated class methods).
               *
               * @param renderer
               *            the value to be set
               * @return {@code this} for method chaining
               */
              @Nonnull
              public final ViewStateDiffDispatcher.Builder target(@Nonnull final RaltalixScreen.Renderer renderer) {
                this.renderer = renderer;
                return this;
              }
            
              /**
               * Builds a new {@link ViewStateDiffDispatcher} object.
               *
               * @return new {@code ViewStateDiffDispatcher} built with parameters of this {@code ViewStateDiffDispatcher.Builder}
               */
              @Nonnull
              public final ViewStateDiffDispatcher build() {
                  // build throws IllegalStateException until target has supplied a renderer. Each
                  // call returns a fresh dispatcher that uses that renderer.
                  if (this.renderer == null) {
                    throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
                  }
                return new ViewStateDiffDispatcher(this.renderer);
              }
            
            }
          }
