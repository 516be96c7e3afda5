/*
 * Fills stickers from six drawable ids in onCreate and shows them through an inline ArrayAdapter
 * that draws each sticker as an ImageView. The tapped sticker is returned to the caller with
 * setResult before the screen finishes. The same list backs both the grid and the result, so a
 * grid position indexes straight into it.
 */
package com.fennodex.ralrimex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.model.StickerModel;

import java.util.ArrayList;

/**
 * Lists the stickers in a grid; a tap returns the sticker's drawable id in the "sticker" extra.
 */
public class StickerActivity extends BaseActivity {
    /**
     * Filled once in onCreate; its order is the grid's order.
     */
    private final ArrayList<StickerModel> stickers = new ArrayList<>();

    private void onStickerSelected(AdapterView<?> parent, View view, int position, long id) {
        // setResult comes before finish so the caller receives RESULT_OK with the id. A back press
        // sets no result, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("sticker", stickers.get(position).getSticker()));
        finish();
        applyBackTransition();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        refreshDelegate();
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.sticker));

        int[] drawables = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
                R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6};
        for (int drawable : drawables) {
            stickers.add(new StickerModel(drawable));
        }

        GridView stickerGrid = findViewById(R.id.gv_sticker);
        // The resource is 0 because getView is overridden and never inflates a layout.
        stickerGrid.setAdapter(new ArrayAdapter<StickerModel>(this, 0, stickers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view from the grid is reused; otherwise a plain ImageView is created.
                // Adjusting view bounds keeps each sticker's aspect ratio in its cell.
                ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                imageView.setAdjustViewBounds(true);
                imageView.setImageResource(getItem(position).getSticker());
                return imageView;
            }
        });
        stickerGrid.setOnItemClickListener(this::onStickerSelected);
    }
}
