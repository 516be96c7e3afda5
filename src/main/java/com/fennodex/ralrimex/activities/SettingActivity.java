/*
 * Shows the stored languageCode as a checked radio button, then listens for changes. A change
 * stores the new code and restarts the task at MainActivity, so every screen is rebuilt under it.
 * Only "en", "gu" and "hi" are written; any other stored value shows English checked.
 */
package com.fennodex.ralrimex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import app.babyname.support.PrefsManager;
import app.binding.ActivitySettingBinding;

import com.fennodex.ralrimex.R;

/**
 * Language choice. The stored languageCode is applied by BaseActivity.attachBaseContext, so the
 * app is reopened at MainActivity after a change.
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshDelegate();
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.settings));

        // Matched ignoring case. The values written by onLanguageChecked are always lower case
        // anyway.
        String languageCode = PrefsManager.getInstance(this).getString("languageCode").trim();
        if (languageCode.equalsIgnoreCase("gu")) {
            binding.rbGujarati.setChecked(true);
        } else if (languageCode.equalsIgnoreCase("hi")) {
            binding.rbHindi.setChecked(true);
        } else {
            binding.rbEnglish.setChecked(true);
        }
        // Set after the stored choice is shown, so only the user's own change reopens the app.
        binding.rgLanguage.setOnCheckedChangeListener(this::onLanguageChecked);
    }

    private void onLanguageChecked(RadioGroup group, int checkedId) {
        // Any checked id other than Gujarati or Hindi, including the English button, stores "en".
        String languageCode = "en";
        if (checkedId == R.id.rbGujarati) {
            languageCode = "gu";
        } else if (checkedId == R.id.rbHindi) {
            languageCode = "hi";
        }
        PrefsManager.getInstance(this).putString("languageCode", languageCode);

        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so back cannot return to a screen built under the old language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        applyForwardTransition();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }
}
