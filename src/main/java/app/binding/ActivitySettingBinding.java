/*
 * Binds the activity_setting layout: an ad container, two cards, a toolbar, three radio buttons
 * and a radio group. inflate produces the root detached, attaches it if asked, and passes it to
 * bind. bind checks eight ids in field order, builds a ToolbarBinding for the toolbar view, and
 * returns the holder only when all are present; the first missing id is turned into a resource
 * name and thrown as a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fennodex.ralrimex.R;

public final class ActivitySettingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialCardView cvChangeLanguage;

  @NonNull
  public final MaterialCardView cvRemoveAds;

  @NonNull
  public final ToolbarBinding myToolbar;

  @NonNull
  public final AppCompatRadioButton rbEnglish;

  @NonNull
  public final AppCompatRadioButton rbGujarati;

  @NonNull
  public final AppCompatRadioButton rbHindi;

  @NonNull
  public final RadioGroup rgLanguage;

  /**
   * Private; bind is the only caller, so every argument has already been found non-null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialCardView cvChangeLanguage,
      @NonNull MaterialCardView cvRemoveAds, @NonNull ToolbarBinding myToolbar,
      @NonNull AppCompatRadioButton rbEnglish, @NonNull AppCompatRadioButton rbGujarati,
      @NonNull AppCompatRadioButton rbHindi, @NonNull RadioGroup rgLanguage) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cvChangeLanguage = cvChangeLanguage;
    this.cvRemoveAds = cvRemoveAds;
    this.myToolbar = myToolbar;
    this.rbEnglish = rbEnglish;
    this.rbGujarati = rbGujarati;
    this.rbHindi = rbHindi;
    this.rgLanguage = rgLanguage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root whatever parent is given; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cvChangeLanguage;
      MaterialCardView cvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.cvRemoveAds;
      MaterialCardView cvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (cvRemoveAds == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // Wrapped right after the toolbar view is found, before the radio lookups.
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      // Radio buttons are checked before rgLanguage, so a missing group is reported only if all
      // three buttons were found.
      id = R.id.rbEnglish;
      AppCompatRadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbGujarati;
      AppCompatRadioButton rbGujarati = ViewBindings.findChildViewById(rootView, id);
      if (rbGujarati == null) {
        break missingId;
      }

      id = R.id.rbHindi;
      AppCompatRadioButton rbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rbHindi == null) {
        break missingId;
      }

      id = R.id.rgLanguage;
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, throwing ClassCastException for other root types.
      return new ActivitySettingBinding((RelativeLayout) rootView, adViewContainer,
          cvChangeLanguage, cvRemoveAds, binding_myToolbar, rbEnglish, rbGujarati, rbHindi,
          rgLanguage);
    }
    // id holds the last assigned lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
