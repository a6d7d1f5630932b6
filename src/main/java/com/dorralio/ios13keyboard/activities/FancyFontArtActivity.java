/*
 * Shows a typed phrase rendered in each font of FontConstants.fonts, with two style tabs above the
 * list. Every change to areaTypeEditText is stored in fontPreviewText and passed with
 * fontStyleIndex to FancyTextAdapter, so the list redraws as the user types. Taps on the list, the
 * clear icon, the back icon and both tabs go to listener classes that receive this activity, whose
 * fields are public.
 */
package com.dorralio.ios13keyboard.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.FancyTextAdapter;
import app.ads.AdManager;
import app.click.FancyFontArtCloseListener;
import app.click.FancyFontArtShowListener;
import app.click.FancyFontResetListener;
import app.click.FancyFontTabListener;
import app.click.FontItemClickListener;
import app.data.FontConstants;

import com.dorralio.ios13keyboard.R;

public class FancyFontArtActivity extends AppCompatActivity {
    public AppCompatEditText areaTypeEditText;

    public ListView listView;

    public FancyTextAdapter fontAdapter;
    public RelativeLayout fancyLayout,decorativeLayout;
    public AppCompatImageView fancyPressIcon,decorativePressIcon;
    /**
     * Preview text shown in every row until the user types.
     */
    public String fontPreviewText="font style";
    /**
     * The style index starts at 1 and is sent with each text update.
     */
    public int fontStyleIndex = 1;
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancy_font_art);

        AdManager.getInstance().loadBanner(this, findViewById(R.id.viewAdsBg), (LinearLayout) findViewById(R.id.llAdMobBanner));

        findViewById(R.id.ivBack).setOnClickListener(new FancyFontArtCloseListener(this));

        fancyLayout = findViewById(R.id.rlFancy);
        fancyPressIcon = findViewById(R.id.ivFancyPress);
        decorativeLayout = findViewById(R.id.rlDecorative);
        decorativePressIcon = findViewById(R.id.ivDecorativePress);

        areaTypeEditText = findViewById(R.id.etAreaType);
        AppCompatImageView clearTextIcon = findViewById(R.id.ivClearText);


        listView = findViewById(R.id.listView);

        // The Fancy tab starts as the pressed one, and the decorative tab's press icon is hidden.
        fancyPressIcon.setVisibility(View.VISIBLE);
        decorativePressIcon.setVisibility(View.GONE);

        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "NameArtPref", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.apply();

        // The adapter starts with the default text and style, before any typing.
        fontAdapter = new FancyTextAdapter(getApplicationContext(), FontConstants.fonts, null,  fontPreviewText,fontStyleIndex);
        listView.setAdapter(fontAdapter);
        listView.setOnItemClickListener(new FontItemClickListener(this));

        areaTypeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit replaces the whole preview text, so clearing the field sends an empty
                // string to the adapter.
                fontPreviewText = s.toString();
                fontAdapter.setTextAndStyle(fontPreviewText, fontStyleIndex);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        findViewById(R.id.ivClearText).setOnClickListener(new FancyFontResetListener(this));

        fancyLayout.setOnClickListener(new FancyFontTabListener(this));
        decorativeLayout.setOnClickListener(new FancyFontArtShowListener(this));

    }
}
