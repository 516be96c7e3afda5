/*
 * Binds the favourite layout: an ad container, an empty-state text, the favourites RecyclerView
 * and an included toolbar. inflate creates the view tree and optionally adds it to a parent. bind
 * then resolves every child by id in a fixed order and either builds the binding or throws for the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class FavouriteBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final RecyclerView favouriteList;

  @NonNull
  public final ToolbarBinding myToolbar;

  private FavouriteBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull AppCompatTextView emptyView, @NonNull RecyclerView favouriteList,
      @NonNull ToolbarBinding myToolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.emptyView = emptyView;
    this.favouriteList = favouriteList;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here; attaching is done by the addView call, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break on the first null lookup. Only a full run reaches the
    // return, and leaving the block always ends in the throw below.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.favouriteList;
      RecyclerView favouriteList = ViewBindings.findChildViewById(rootView, id);
      if (favouriteList == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FavouriteBinding((RelativeLayout) rootView, adViewContainer, emptyView,
          favouriteList, binding_myToolbar);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
