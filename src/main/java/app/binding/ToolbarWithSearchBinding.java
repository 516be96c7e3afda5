/*
 * Binds the toolbar_with_search layout to its search field and its download icon. bind finds
 * et_search and then ivDownloadPDF under the Toolbar root, stopping at the first missing one with
 * a NullPointerException that names its resource. The binding is built only once both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class ToolbarWithSearchBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivDownloadPDF;

  private ToolbarWithSearchBinding(@NonNull Toolbar rootView, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivDownloadPDF) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDownloadPDF = ivDownloadPDF;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below attaches only when asked, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.toolbar_with_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithSearchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search leaves it on the missing view when the block is left by break.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDownloadPDF;
      AppCompatImageView ivDownloadPDF = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadPDF == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not an appcompat Toolbar.
      return new ToolbarWithSearchBinding((Toolbar) rootView, etSearch, ivDownloadPDF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
