/*
 * Checks the rows FontAdapter builds from two font items. A row shows the sample text, shortened
 * when long, in the item's typeface. Its selection marker is visible only on the selected row, and
 * the row holds no focusable view.
 */
package com.obretia.textonphoto.adapter;

import android.view.View;
import android.widget.TextView;

import com.obretia.textonphoto.R;
import com.obretia.textonphoto.model.FontViewItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FontAdapterTest {

    private static FontAdapter adapter(String text) {
        return new FontAdapter(RuntimeEnvironment.getApplication(), R.layout.dp_item_layout_font,
                Arrays.asList(new FontViewItem("DejaVuSerif.ttf"), new FontViewItem("DejaVuSansMono.ttf")), text);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.dp_text_font)).getText().toString();
    }

    private static View marker(View row) {
        return row.findViewById(R.id.dp_icon_selected);
    }

    @Test
    public void rowsCutLongTextAndMarkTheSelectedRow() {
        // With no index set, row 0 is expected to carry the marker. "Under fifteen." is 14
        // characters, so it is shown whole.
        View row = adapter("Under fifteen.").getView(0, null, null);
        assertEquals("Under fifteen.", text(row));
        assertNotNull(((TextView) row.findViewById(R.id.dp_text_font)).getTypeface());
        assertEquals(View.VISIBLE, marker(row).getVisibility());
        // No focusable child means the list row itself receives item clicks.
        assertFalse(row.hasFocusable());

        FontAdapter adapter = adapter("Fifteen letters");
        adapter.setSelectedIndex(1);
        // Reusing the old row as convertView checks that binding overwrites both the text and the
        // marker.
        row = adapter.getView(0, row, null);
        // The 15-character text is cut to its first 10 characters.
        assertEquals("Fifteen le", text(row));
        assertEquals(View.INVISIBLE, marker(row).getVisibility());
        assertEquals(View.VISIBLE, marker(adapter.getView(1, row, null)).getVisibility());
    }
}
