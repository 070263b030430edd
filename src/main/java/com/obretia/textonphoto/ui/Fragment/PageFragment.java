/*
 * Base of the style pages. newInstance packs the path, the text and the shared properties bundle
 * into the arguments. onCreateView unpacks them, loads the photo with Glide, lets the subclass add
 * its control and then draws the preview. Controls built by addChoice and addSeekBar write into
 * that same bundle and call changed, which redraws and sets the result. Pages with a Done item
 * call onDone instead, which sets the result and finishes. showText reads every style key with a
 * default, so each page only needs to touch its own key.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obretia.textonphoto.R;

import java.io.File;

/**
 * What every text-style page shares: its arguments, the photo at path with the text over it styled
 * by the properties, and handing the text and properties back to DetailActivity as its result.
 * Pages given a menu finish with the result on its Done item; the others set it on every change.
 */
public abstract class PageFragment extends Fragment {
    /**
     * Used both as showText's default when "size" is absent and as the size slider's starting
     * value, so the two agree.
     */
    protected static final float DEFAULT_SIZE = 30;

    protected String text;
    protected Bundle properties;
    protected TextView preview;

    /**
     * Generic so that each subclass factory gets its own type back without a cast.
     */
    static <T extends PageFragment> T newInstance(T page, String path, String text, Menu menu, Bundle properties) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("text", text);
        args.putBundle("properties", properties);
        page.setArguments(args);
        page.setMenu(menu);
        return page;
    }

    /**
     * Finishes with the result on the menu's Done item, if it has one.
     */
    public void setMenu(Menu menu) {
        // A null menu, or one without action_done, gives the page no finish action. Those pages
        // rely on changed() to set their result.
        MenuItem done = menu == null ? null : menu.findItem(R.id.action_done);
        if (done != null) {
            done.setOnMenuItemClickListener(item -> {
                onDone();
                return true;
            });
        }
    }

    /**
     * Adds this page's own control below the photo.
     */
    protected abstract void addControl(LinearLayout control, ImageView photo);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // text and properties are read before addControl because subclasses use them there.
        // preview is looked up before both addControl and showText.
        View view = inflater.inflate(R.layout.dp_page, container, false);
        text = getArguments().getString("text");
        properties = getArguments().getBundle("properties");
        ImageView photo = view.findViewById(R.id.page_photo);
        Glide.with(this).load(new File(getArguments().getString("path"))).into(photo);
        preview = view.findViewById(R.id.page_text);
        addControl(view.findViewById(R.id.page_control), photo);
        showText();
        return view;
    }

    protected void showText() {
        preview.setText(text);
        String font = properties.getString("font");
        String fontFile = properties.getString("fontFile");
        // A built-in font name wins over a font file. With neither key set, the preview keeps its
        // current typeface.
        if (font != null) {
            preview.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + font));
        } else if (fontFile != null) {
            preview.setTypeface(Typeface.createFromFile(fontFile));
        }
        // Missing keys fall back to 30 sp, centred and white.
        preview.setTextSize(properties.getFloat("size", DEFAULT_SIZE));
        preview.setGravity(properties.getInt("align", Gravity.CENTER));
        preview.setTextColor(properties.getInt("color", Color.WHITE));
        // A missing shadow, rotate or stroke reads as 0, which means no shadow, no turn and no
        // outline.
        preview.setShadowLayer(properties.getFloat("shadow"), 0, 0, Color.BLACK);
        preview.setRotation(properties.getFloat("rotate"));
        float stroke = properties.getFloat("stroke");
        preview.getPaint().setStrokeWidth(stroke);
        // A stroke above 0 draws an outline of that width around the filled glyphs. For example, 2
        // gives a 2-pixel outline. At 0 the glyphs are only filled.
        preview.getPaint().setStyle(stroke > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        // Changes made straight on the Paint don't trigger a redraw, so the view is invalidated.
        preview.invalidate();
    }

    protected Intent result() {
        return new Intent().putExtra("text", text).putExtra("properties", properties);
    }

    protected void onDone() {
        // The result carries the current text and properties, and finishing hands them back to the
        // caller.
        getActivity().setResult(Activity.RESULT_OK, result());
        getActivity().finish();
    }

    /**
     * Sets the result without finishing, so leaving the screen later still returns the latest
     * values.
     */
    protected void changed() {
        showText();
        getActivity().setResult(Activity.RESULT_OK, result());
    }

    /**
     * Each call forces the row horizontal and adds a button with width 0 and weight 1, so n
     * choices split the row into n equal parts. A tap stores value under key.
     */
    protected Button addChoice(LinearLayout row, String label, final String key, final int value) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            properties.putInt(key, value);
            changed();
        });
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    protected void addSeekBar(LinearLayout control, final String key, int max, float value) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        // Starts from the stored value, or the given default when none is stored. The cast drops
        // the fraction, so 12.7 shows as 12.
        bar.setProgress((int) properties.getFloat(key, value));
        // The listener is attached after the initial setProgress, so building the page writes
        // nothing into properties.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is stored as a float because showText reads these keys with getFloat.
                // setProgress called from code fires this too.
                properties.putFloat(key, progress);
                changed();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        control.addView(bar);
    }
}
