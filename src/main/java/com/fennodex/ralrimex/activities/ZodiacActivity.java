/*
 * Builds a fixed list of ZodiacModel entries in onCreate and shows it in a vertical RecyclerView
 * through ZodiacAdapter. Nothing is read from the database or preferences, so the list is the same
 * under every language setting. List order is display order, starting with the sign whose dates
 * begin on Mar 21.
 */
package com.fennodex.ralrimex.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ActivityZodiacBinding;
import ralrimex.adapter.ZodiacAdapter;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.model.ZodiacModel;

import java.util.ArrayList;

/**
 * The twelve zodiac signs with their dates, Gujarati and Hindi names and name letters.
 */
public class ZodiacActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityZodiacBinding binding = ActivityZodiacBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshDelegate();
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.zodiac));

        // Each entry passes the English name, the icon, the date range, then the sign's name in
        // Gujarati and in Hindi script, and its letter lists in the same two scripts.
        ArrayList<ZodiacModel> signs = new ArrayList<>();
        signs.add(new ZodiacModel("Aries", R.drawable.ic_aries, "Mar 21 - Apr 19", "મેષ", "मेष", "અ, લ, ઈ", "अ, ल, ई"));
        signs.add(new ZodiacModel("Taurus", R.drawable.ic_taurus, "Apr 20 - May 20", "વૃષભ", "वृषभ", "બ, વ, ઉ", "ब, व, उ"));
        signs.add(new ZodiacModel("Gemini", R.drawable.ic_gemini, "May 21 - Jun 20", "મિથુન", "मिथुन", "ક, છ, ઘ", "क, छ, घ"));
        signs.add(new ZodiacModel("Cancer", R.drawable.ic_cancer, "Jun 21 - Jul 22", "કર્ક", "कर्क", "ડ, હ", "ड, ह"));
        signs.add(new ZodiacModel("Leo", R.drawable.ic_leo, "Jul 23 - Aug 22", "સિંહ", "सिंह", "મ, ટ", "म, ट"));
        signs.add(new ZodiacModel("Virgo", R.drawable.ic_virgo, "Aug 23 - Sep 22", "કન્યા", "कन्या", "પ, ઠ, ણ", "प, ठ, ण"));
        signs.add(new ZodiacModel("Libra", R.drawable.ic_libra, "Sep 23 - Oct 22", "તુલા", "तुला", "ર, ત", "र, त"));
        signs.add(new ZodiacModel("Scorpio", R.drawable.ic_scorpio, "Oct 23 - Nov 21", "વૃશ્ચિક", "वृश्चिक", "ન, ય", "न, य"));
        signs.add(new ZodiacModel("Sagittarius", R.drawable.ic_sagittarius, "Nov 22 - Dec 21", "ધન", "धनु", "ભ, ધ, ફ, ઢ", "भ, ध, फ, ढ"));
        // The range crosses the year end, but dates are kept only as display text, so nothing here
        // compares them.
        signs.add(new ZodiacModel("Capricorn", R.drawable.ic_capricorn, "Dec 22 - Jan 19", "મકર", "मकर", "ખ, જ", "ख, ज"));
        signs.add(new ZodiacModel("Aquarius", R.drawable.ic_aquarius, "Jan 20 - Feb 18", "કુંભ", "कुंभ", "ગ, સ, શ, ષ", "ग, स, श, ष"));
        signs.add(new ZodiacModel("Pisces", R.drawable.ic_pisces, "Feb 19 - Mar 20", "મીન", "मीन", "દ, ચ, ઝ, થ", "द, च, झ, थ"));

        binding.rvZodiac.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its context and the list in the order built above.
        binding.rvZodiac.setAdapter(new ZodiacAdapter(this, signs));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }
}
