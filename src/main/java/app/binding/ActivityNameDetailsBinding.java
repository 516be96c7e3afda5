/*
 * Maps the activity_name_details layout onto one holder of eleven child views plus the
 * RelativeLayout root: an ad container, a card, an image, a linear layout, a toolbar and six text
 * views. inflate creates and optionally attaches the root, then bind looks each child up by id in
 * the order the fields are declared, wrapping the toolbar view in a ToolbarBinding. All lookups
 * must succeed before the constructor runs; the first failure ends the labeled block and is
 * reported by name. Every field is final and non-null once the holder exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fennodex.ralrimex.R;

public final class ActivityNameDetailsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialCardView cvFavUnFav;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final LinearLayoutCompat llNameMeaning;

  @NonNull
  public final ToolbarBinding myToolbar;

  @NonNull
  public final AppCompatTextView tvFav;

  @NonNull
  public final AppCompatTextView tvLblMeaning;

  @NonNull
  public final AppCompatTextView tvLblReligion;

  @NonNull
  public final AppCompatTextView tvMeaning;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReligion;

  /**
   * Private, so the only way to get a holder is through bind, which has already found every
   * argument.
   */
  private ActivityNameDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialCardView cvFavUnFav,
      @NonNull AppCompatImageView ivGender, @NonNull LinearLayoutCompat llNameMeaning,
      @NonNull ToolbarBinding myToolbar, @NonNull AppCompatTextView tvFav,
      @NonNull AppCompatTextView tvLblMeaning, @NonNull AppCompatTextView tvLblReligion,
      @NonNull AppCompatTextView tvMeaning, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvReligion) {
    // Fields are assigned once here and never changed, so references stay tied to this inflated
    // tree.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cvFavUnFav = cvFavUnFav;
    this.ivGender = ivGender;
    this.llNameMeaning = llNameMeaning;
    this.myToolbar = myToolbar;
    this.tvFav = tvFav;
    this.tvLblMeaning = tvLblMeaning;
    this.tvLblReligion = tvLblReligion;
    this.tvMeaning = tvMeaning;
    this.tvName = tvName;
    this.tvReligion = tvReligion;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the return is the layout root that bind casts; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_name_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cvFavUnFav;
      MaterialCardView cvFavUnFav = ViewBindings.findChildViewById(rootView, id);
      if (cvFavUnFav == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.llNameMeaning;
      LinearLayoutCompat llNameMeaning = ViewBindings.findChildViewById(rootView, id);
      if (llNameMeaning == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and wrapped afterwards, since myToolbar holds a
      // ToolbarBinding, not a view.
      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      id = R.id.tv_fav;
      AppCompatTextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvLblMeaning;
      AppCompatTextView tvLblMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMeaning == null) {
        break missingId;
      }

      id = R.id.tvLblReligion;
      AppCompatTextView tvLblReligion = ViewBindings.findChildViewById(rootView, id);
      if (tvLblReligion == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      AppCompatTextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      // With eleven lookups only the first missing id is reported; e.g. if tv_name and tvReligion
      // are both absent, the message names tv_name.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReligion;
      AppCompatTextView tvReligion = ViewBindings.findChildViewById(rootView, id);
      if (tvReligion == null) {
        break missingId;
      }

      // Arguments follow field order; the root must be a RelativeLayout for the cast to pass.
      return new ActivityNameDetailsBinding((RelativeLayout) rootView, adViewContainer, cvFavUnFav,
          ivGender, llNameMeaning, binding_myToolbar, tvFav, tvLblMeaning, tvLblReligion, tvMeaning,
          tvName, tvReligion);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
