/*
 * Builds the screen once in onCreate from the NameModel extra. It looks up the religion through
 * DatabaseManager and picks the language variant from the stored languageCode. The model's own
 * gender, not the Gender extra, picks the icon and colour. The favourite card toggles through
 * DatabaseManager: each tap asks isFavourite, then adds or removes, then reads the state again to
 * relabel the card, so the label always follows what the database holds.
 */
package com.fennodex.ralrimex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.babyname.support.DatabaseManager;
import app.babyname.support.PrefsManager;
import app.binding.ActivityNameDetailsBinding;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.model.NameModel;
import com.fennodex.ralrimex.model.ReligionModel;

import java.util.ArrayList;

/**
 * Shows one name with its meaning and religion in the chosen language, and adds it to or removes
 * it from the favourites. Extras: Gender (the localized label), Letter and Name (a NameModel).
 */
public class NameDetailsActivity extends BaseActivity {

    private ActivityNameDetailsBinding binding;
    /**
     * Created in onCreate and shared by the religion lookup and the favourite toggle.
     */
    private DatabaseManager databaseManager;
    private NameModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNameDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshDelegate();

        String gender = getIntent().getStringExtra("Gender");
        // The rest of onCreate dereferences model, so the caller must supply this extra.
        model = (NameModel) getIntent().getSerializableExtra("Name");
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, gender);
        databaseManager = new DatabaseManager(this);

        // The same language choice as the lists: "hi" Hindi, "gu" Gujarati, anything else English.
        String languagePref = PrefsManager.getInstance(this).getString("languageCode").toLowerCase().trim();
        // Only the first match is used. An empty result leaves the religion text blank instead of
        // failing.
        ArrayList<ReligionModel> religions = databaseManager.getReligion(model.getReligion());
        ReligionModel religion = religions.isEmpty() ? null : religions.get(0);
        if (languagePref.equals("hi")) {
            binding.tvName.setText(model.getHindiName());
            binding.tvMeaning.setText(model.getHindiMeaning());
            binding.tvReligion.setText(religion == null ? "" : religion.getHindiReligion());
        } else if (languagePref.equals("gu")) {
            binding.tvName.setText(model.getGujaratiName());
            binding.tvMeaning.setText(model.getGujaratiMeaning());
            binding.tvReligion.setText(religion == null ? "" : religion.getGujaratiReligion());
        } else {
            binding.tvName.setText(model.getEnglishName());
            binding.tvMeaning.setText(model.getEnglishMeaning());
            binding.tvReligion.setText(religion == null ? "" : religion.getEnglishReligion());
        }

        // equalsIgnoreCase also accepts "Girl" or "GIRL". Every other value gets the boy icon and
        // the blue name.
        if (model.getGender().equalsIgnoreCase("girl")) {
            binding.ivGender.setImageResource(R.drawable.ic_girl);
            binding.tvName.setTextColor(ContextCompat.getColor(this, R.color.colorPink));
        } else {
            binding.ivGender.setImageResource(R.drawable.ic_boy);
            binding.tvName.setTextColor(ContextCompat.getColor(this, R.color.colorBlue));
        }

        showFavouriteState();
        binding.cvFavUnFav.setOnClickListener(this::onFavouriteClick);
    }

    private void onFavouriteClick(View view) {
        // The current state is read from the database on each tap, not from the card's label.
        if (databaseManager.isFavourite(model.getId())) {
            databaseManager.removeFavourite(model.getId());
        } else {
            databaseManager.addFavourite(model);
        }
        showFavouriteState();
    }

    // The card tells what a tap will do next.
    private void showFavouriteState() {
        binding.tvFav.setText(databaseManager.isFavourite(model.getId())
                ? R.string.remove_from_favourite : R.string.add_to_favourite);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }
}
