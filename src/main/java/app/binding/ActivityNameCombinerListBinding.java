/*
 * Holds typed references for the activity_name_combiner_list layout: an ad container, a toolbar, a
 * list and two text views. inflate builds the root detached, optionally attaches it, and calls
 * bind; bind runs five lookups in order, wraps the toolbar in a ToolbarBinding, and either
 * constructs the holder or throws for the first missing id. Fields are final, so a holder keeps
 * the views found at bind time.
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

public final class ActivityNameCombinerListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ToolbarBinding myToolbar;

  @NonNull
  public final RecyclerView rvCombineName;

  @NonNull
  public final AppCompatTextView tabName;

  @NonNull
  public final AppCompatTextView tabPartnerName;

  private ActivityNameCombinerListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ToolbarBinding myToolbar,
      @NonNull RecyclerView rvCombineName, @NonNull AppCompatTextView tabName,
      @NonNull AppCompatTextView tabPartnerName) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.myToolbar = myToolbar;
    this.rvCombineName = rvCombineName;
    this.tabName = tabName;
    this.tabPartnerName = tabPartnerName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameCombinerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameCombinerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root even when parent is given;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_name_combiner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameCombinerListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      id = R.id.rvCombineName;
      RecyclerView rvCombineName = ViewBindings.findChildViewById(rootView, id);
      if (rvCombineName == null) {
        break missingId;
      }

      // The two tab views are looked up last; a layout missing both reports only tabName.
      id = R.id.tabName;
      AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tabPartnerName;
      AppCompatTextView tabPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tabPartnerName == null) {
        break missingId;
      }

      // The root cast demands a RelativeLayout; other roots throw ClassCastException.
      return new ActivityNameCombinerListBinding((RelativeLayout) rootView, adViewContainer,
          binding_myToolbar, rvCombineName, tabName, tabPartnerName);
    }
    // Runs only after a break; the message uses the resource name of whichever id failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
