/*
 * Lets the user type text, restyle a live preview of it and send that preview back as a bitmap.
 * Each edit of the input resets the preview to plain text. The bold, italic, colour and font
 * actions then restyle the preview, and each of them refuses empty input with a toast. The done
 * menu item captures the preview into the static resultBitmap and finishes with RESULT_OK.
 */
package com.fennodex.ralrimex.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.babyname.support.FontLoader;
import app.binding.AddTextBinding;
import ralrimex.adapter.FontAdapter;

import com.fennodex.ralrimex.R;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class AddTextActivity extends BaseActivity {
    /**
     * The result goes back through this static field. setResult carries an empty intent, so the
     * caller reads this after RESULT_OK.
     */
    public static Bitmap resultBitmap;
    /**
     * Holds the font file names from FontLoader. onFont builds the font list adapter from this
     * same list, and onFontItemSelected indexes it by the tapped position, so the two orders line
     * up.
     */
    private ArrayList<String> fontNames;
    /**
     * These two flags record the markup the preview currently holds. onBold and onItalic read both
     * of them to rebuild the combined tags.
     */
    private boolean boldEnabled=false;
    private boolean italicEnabled=false;
    private AddTextBinding binding;

    /**
     * Toolbar click handler that acts only on action_done, yet it returns true for every item, so
     * any click counts as handled. When the input is empty it marks the field with an error and
     * focuses it instead of finishing.
     */
    private boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            hideSoftKeyboard(binding.inputText);
            if (!TextUtils.isEmpty(binding.inputText.getText())) {
                // Snapshot the styled preview into a bitmap handed back to the caller
                binding.previewText.setDrawingCacheEnabled(true);
                binding.previewText.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                resultBitmap = Bitmap.createBitmap(binding.previewText.getDrawingCache());
                binding.previewText.setDrawingCacheEnabled(false);
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                // The back transition runs after finish, the same order that onBackPressed uses.
                applyBackTransition();
            } else {
                binding.inputText.setError(getString(R.string.enter_text));
                binding.inputText.requestFocus();
            }
        }
        return true;
    }

    private void onFontItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Fonts are read from the assets under font/, so a list entry X.ttf resolves to
        // font/X.ttf. The typeface is set on the view itself, so it stays through later text edits
        // and through bold or italic changes.
        binding.previewText.setTypeface(Typeface.createFromAsset(getAssets(), "font/" + fontNames.get(position)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }

    public void onBold(View view){
        if(!TextUtils.isEmpty(binding.inputText.getText())){
            hideSoftKeyboard(binding.inputText);
            // Toggle bold while keeping the current italic state
            if(!boldEnabled) {
                boldEnabled = true;
                if(italicEnabled){
                    // The typed text is HTML-escaped before it is wrapped, so markup characters
                    // show as typed. For example, input a<b becomes a&lt;b, is wrapped as
                    // <i><b>a&lt;b</b></i>, and renders as bold italic a<b.
                    binding.previewText.setText(Html.fromHtml("<i><b>" + TextUtils.htmlEncode(binding.inputText.getText().toString()) + "</b></i>"));
                }else{
                    binding.previewText.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(binding.inputText.getText().toString()) + "</b>"));
                }
            }else{
                boldEnabled=false;
                if(!italicEnabled){
                    // With both flags off, the text still goes through htmlEncode and fromHtml,
                    // which turn the escapes back into the typed characters.
                    binding.previewText.setText(Html.fromHtml(TextUtils.htmlEncode(binding.inputText.getText().toString())));
                }else{
                    binding.previewText.setText(Html.fromHtml("<i>" + TextUtils.htmlEncode(binding.inputText.getText().toString()) + "</i>"));
                }
            }
        }else{
            Toast.makeText(this,getString(R.string.type_text_first),Toast.LENGTH_SHORT).show();
        }
    }

    public void onColor(View view){
        if(!TextUtils.isEmpty(binding.inputText.getText())) {
            hideSoftKeyboard(binding.inputText);
            // The picker always opens on colorPrimary, not on the preview's current colour. OK
            // sets the picked colour on the preview and dismisses the dialog, while cancel leaves
            // the colour as it was.
            new AmbilWarnaDialog(this, ContextCompat.getColor(this, R.color.colorPrimary), new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    binding.previewText.setTextColor(color);
                    dialog.getDialog().dismiss();
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            }).show();
        }else{
            Toast.makeText(this,getString(R.string.type_text_first),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshDelegate();
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setupToolbar(myToolbar, getString(R.string.add_text));
        myToolbar.inflateMenu(R.menu.menu_done);
        myToolbar.setOnMenuItemClickListener(this::handleMenuItem);
        binding.previewText.setDrawingCacheEnabled(true);

        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit resets the preview to plain text, which drops bold and italic markup,
                // so both flags are cleared with it. Typeface and colour are set on the view and
                // remain.
                boldEnabled = false;
                italicEnabled = false;
                binding.previewText.setText(s.toString());
            }
        });
        // The list is loaded once at creation, and both onFont and onFontItemSelected rely on it
        // being set before they run.
        fontNames = new FontLoader().load(this);
        binding.fontList.setOnItemClickListener(this::onFontItemSelected);
    }

    public void onFont(View view){
        if(!TextUtils.isEmpty(binding.inputText.getText())) {
            hideSoftKeyboard(binding.inputText);
            // Swaps the input field for the font list, and onText swaps them back. A new adapter
            // is built on each call.
            binding.inputText.setVisibility(View.GONE);
            binding.fontList.setVisibility(View.VISIBLE);
            FontAdapter adapter = new FontAdapter(this, fontNames);
            binding.fontList.setAdapter(adapter);
        }else{
            Toast.makeText(this,getString(R.string.type_text_first),Toast.LENGTH_SHORT).show();
        }
    }

    public void onItalic(View view){
        if(!TextUtils.isEmpty(binding.inputText.getText())){
            hideSoftKeyboard(binding.inputText);
            // Toggle italic while keeping the current bold state
            if(!italicEnabled) {
                italicEnabled = true;
                if(boldEnabled){
                    // The nesting here is <b><i>, the reverse of onBold, but both render bold
                    // italic. For example, turning bold on and then italic yields
                    // <b><i>text</i></b>.
                    binding.previewText.setText(Html.fromHtml("<b><i>" + TextUtils.htmlEncode(binding.inputText.getText().toString()) + "</i></b>"));
                }else{
                    binding.previewText.setText(Html.fromHtml("<i>" + TextUtils.htmlEncode(binding.inputText.getText().toString()) + "</i>"));
                }
            }else{
                italicEnabled=false;
                if(!boldEnabled){
                    binding.previewText.setText(Html.fromHtml(TextUtils.htmlEncode(binding.inputText.getText().toString())));
                }else{
                    binding.previewText.setText(Html.fromHtml("<b>" + TextUtils.htmlEncode(binding.inputText.getText().toString()) + "</b>"));
                }
            }
        }else{
            Toast.makeText(this,getString(R.string.type_text_first),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Has no empty-text check. It only returns from the font list to the input field and leaves
     * any chosen font on the preview.
     */
    public void onText(View view){
        binding.inputText.setVisibility(View.VISIBLE);
        binding.fontList.setVisibility(View.GONE);
    }
}
