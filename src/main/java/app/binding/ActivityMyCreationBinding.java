/*
 * Gives typed access to the views of the activity_my_creation layout: an ad container, a linear
 * layout, a toolbar and a list. Both inflate overloads end in bind, which checks the four ids in
 * field order, wraps the toolbar view with ToolbarBinding.bind, and either returns a finished
 * holder or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class ActivityMyCreationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final ToolbarBinding myToolbar;

  @NonNull
  public final RecyclerView rvMyCreation;

  private ActivityMyCreationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayoutCompat llNoData,
      @NonNull ToolbarBinding myToolbar, @NonNull RecyclerView rvMyCreation) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.llNoData = llNoData;
    this.myToolbar = myToolbar;
    this.rvMyCreation = rvMyCreation;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards so that bind receives the layout's root
    // view, not the parent; with attachToParent true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Checked after the ad container, so when both are missing only adViewContainer is reported.
      id = R.id.llNoData;
      LinearLayoutCompat llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // The toolbar is bound only after its view is found, so ToolbarBinding.bind never receives
      // null here.
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      id = R.id.rv_my_creation;
      RecyclerView rvMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCreation == null) {
        break missingId;
      }

      return new ActivityMyCreationBinding((RelativeLayout) rootView, adViewContainer, llNoData,
          binding_myToolbar, rvMyCreation);
    }
    // getResourceName turns the failing integer id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
