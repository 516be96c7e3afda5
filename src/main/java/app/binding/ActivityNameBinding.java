/*
 * Binds the activity_name layout to a holder with an ad container, a toolbar with its own
 * ToolbarWithSearchBinding, and a list. bind fetches each view by id in turn, builds the nested
 * binding from the toolbar view, and stops at the first absent id by breaking out of the labeled
 * block to throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class ActivityNameBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ToolbarWithSearchBinding myToolbarWithSearch;

  @NonNull
  public final RecyclerView rvName;

  private ActivityNameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer,
      @NonNull ToolbarWithSearchBinding myToolbarWithSearch, @NonNull RecyclerView rvName) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.myToolbarWithSearch = myToolbarWithSearch;
    this.rvName = rvName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attachment, if asked, is a
    // separate addView on parent, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.my_toolbar_with_search;
      View myToolbarWithSearch = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarWithSearch == null) {
        break missingId;
      }
      // The nested binding is built before rv_name is checked, so it is created even when that
      // later lookup fails.
      ToolbarWithSearchBinding binding_myToolbarWithSearch = ToolbarWithSearchBinding.bind(myToolbarWithSearch);

      id = R.id.rv_name;
      RecyclerView rvName = ViewBindings.findChildViewById(rootView, id);
      if (rvName == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here; a different root type throws ClassCastException.
      return new ActivityNameBinding((RelativeLayout) rootView, adViewContainer,
          binding_myToolbarWithSearch, rvName);
    }
    // id still holds the failed lookup, e.g. R.id.rv_name if the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
