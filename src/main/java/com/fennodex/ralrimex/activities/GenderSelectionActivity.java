/*
 * Offers a choice of boys or girls and opens LetterSelectionActivity with the chosen gender. The
 * gender goes under the Gender extra as a localised display string, the same key and values
 * FavouriteActivity passes to the details screen.
 */
package com.fennodex.ralrimex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.binding.GenderSelectionBinding;

import com.fennodex.ralrimex.R;

public class GenderSelectionActivity extends BaseActivity {
    private GenderSelectionBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }

    /**
     * Takes a View, the form used by click handlers. The forward transition follows startActivity,
     * the same as in onGirls.
     */
    public void onBoys(View view) {
        Intent intent = new Intent(GenderSelectionActivity.this, LetterSelectionActivity.class);
        intent.putExtra("Gender", getString(R.string.gender_boys));
        startActivity(intent);
        applyForwardTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GenderSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshDelegate();
        final Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setupToolbar(myToolbar, getString(R.string.select_gender));
    }

    public void onGirls(View view) {
        Intent intent = new Intent(GenderSelectionActivity.this, LetterSelectionActivity.class);
        intent.putExtra("Gender", getString(R.string.gender_girls));
        startActivity(intent);
        applyForwardTransition();
    }
}
