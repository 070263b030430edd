/*
 * Text page: an edit field starts with the current text, and the menu's Done item accepts it. An
 * empty field shows an error and keeps the page open. Otherwise the text is stored and the base
 * class returns it and finishes.
 */
package com.obretia.textonphoto.ui.Fragment;

import android.os.Bundle;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obretia.textonphoto.R;

public class PageEditTextFragment extends PageFragment {
    private EditText editText;

    public static PageEditTextFragment newInstance(String path, String text, Menu menu, Bundle properties) {
        return newInstance(new PageEditTextFragment(), path, text, menu, properties);
    }

    @Override
    protected void addControl(LinearLayout control, ImageView photo) {
        editText = new EditText(getContext());
        // A fixed id lets the field's typed text be restored when the activity is recreated.
        editText.setId(R.id.page_edit_text);
        editText.setText(text);
        control.addView(editText);
    }

    @Override
    protected void onDone() {
        // Stops here without setting a result, so the activity stays open and the result stays
        // unchanged.
        if (editText.length() == 0) {
            editText.setError("Enter a text");
            return;
        }
        text = editText.getText().toString();
        super.onDone();
    }
}
