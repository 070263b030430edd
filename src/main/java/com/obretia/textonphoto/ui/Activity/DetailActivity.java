/*
 * Hosts one text-editing page at a time in the main_fragment container, chosen from the pageStatus
 * string in the starting intent's extras. onCreateOptionsMenu inflates the menu matching that
 * status. If no page fragment is present yet, it passes the extras to changeView, which builds the
 * fragment for that status from the image path, text and properties bundle. The ButterKnife-bound
 * toolbar serves as the action bar and shows the status as its title.
 */
package com.obretia.textonphoto.ui.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.Bind;

import com.obretia.textonphoto.BaseActivity;
import com.obretia.textonphoto.R;
import com.obretia.textonphoto.ui.Fragment.PageAlignmentFragment;
import com.obretia.textonphoto.ui.Fragment.PageColorFragment;
import com.obretia.textonphoto.ui.Fragment.PageEditTextFragment;
import com.obretia.textonphoto.ui.Fragment.PageFontFragment;
import com.obretia.textonphoto.ui.Fragment.PageFragment;
import com.obretia.textonphoto.ui.Fragment.PageRotateFragment;
import com.obretia.textonphoto.ui.Fragment.PageRotateImageFragment;
import com.obretia.textonphoto.ui.Fragment.PageShadowFragment;
import com.obretia.textonphoto.ui.Fragment.PageSizeFragment;
import com.obretia.textonphoto.ui.Fragment.PageStrokeFragment;

public class DetailActivity extends BaseActivity {


    @Bind(R.id.toolbar) Toolbar toolbar;
    /**
     * Menu resource chosen for the current status; 0 when the status has no menu of its own.
     */
    private int resMenu = 0;

    @Override
    protected int getResourceLayout() {
        return R.layout.dp_page_main_detail;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Makes the bound toolbar the support action bar, so the menu built in onCreateOptionsMenu
        // appears on it.
        setSupportActionBar(toolbar);
    }

    private void changeView(Bundle bundle, Menu menu) {
        if (bundle != null) {
            String pageStatus = bundle.getString("pageStatus");
            String path = bundle.getString("path");
            String text = bundle.getString("text");
            Bundle propertiesPack = bundle.getBundle("properties");
            // Editing pages need all four extras. If any is missing, control falls through to the
            // rotate-image check below. A status that matches no case here only sets the title.
            if ((pageStatus != null) && (path != null) && (text != null) && (propertiesPack != null)) {
                toolbar.setTitle(pageStatus);
                switch (pageStatus) {
                    case "Add Text":
                        // Only the Add Text and Font pages receive the menu. The other pages are
                        // built from path, text and properties alone.
                        changeFragment(PageEditTextFragment.newInstance(path, text, menu, propertiesPack));
                        break;
                    case "Font":
                        changeFragment(PageFontFragment.newInstance(path, text, menu, propertiesPack));
                        break;
                    case "Size":
                        changeFragment(PageSizeFragment.newInstance(path, text, propertiesPack));
                        break;
                    case "Align":
                        changeFragment(PageAlignmentFragment.newInstance(path, text, propertiesPack));
                        break;
                    case "Color":
                        changeFragment(PageColorFragment.newInstance(path, text, propertiesPack));
                        break;
                    case "Shadow":
                        changeFragment(PageShadowFragment.newInstance(path, text, propertiesPack));
                        break;
                    case "Rotate":
                        changeFragment(PageRotateFragment.newInstance(path, text, propertiesPack));
                        break;
                    case "Stroke":
                        changeFragment(PageStrokeFragment.newInstance(path, text, propertiesPack));
                        break;
                }
            }else if((pageStatus != null) && (path != null) && (pageStatus.equals("Tap To Rotate"))){
                toolbar.setTitle(pageStatus);
                // Bundle.getFloat returns 0 when imagerotate is absent, so the page then receives
                // a rotation of 0.
                Float rotate = bundle.getFloat("imagerotate");
                changeFragment(PageRotateImageFragment.newInstance(path, rotate,menu));
            }
        }
    }

    /**
     * The page fragment is chosen here, so the page is only built once the options menu is
     * created, and the menu is handed to the fragments that need it. A page already shown (after
     * recreation or a menu rebuild) is kept with its edits and only gets the new menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // getExtras returns null when the intent carried no extras, and the next line then throws.
        // Callers must start this activity with a pageStatus extra for any menu or page to appear.
        Bundle bundle = getIntent().getExtras();
        if(bundle.getString("pageStatus") != null) {
            String stat = bundle.getString("pageStatus");
            assert stat != null;
            if (stat.equals("Add Text")) {
                resMenu = R.menu.menu_add_text;
                getMenuInflater().inflate(resMenu, menu);
            } else if (stat.equals("Font")) {
                resMenu = R.menu.menu_add_font;
                getMenuInflater().inflate(resMenu, menu);
            }else if (stat.equals("Tap To Rotate")) {
                resMenu = R.menu.menu_done;
                getMenuInflater().inflate(resMenu, menu);
            } else {
                // Every other status, such as Size or Color, gets no menu items.
                resMenu = 0;
            }
            Fragment page = getSupportFragmentManager().findFragmentById(R.id.main_fragment);
            if (page instanceof PageFragment) {
                toolbar.setTitle(stat);
                ((PageFragment) page).setMenu(menu);
            } else {
                changeView(bundle, menu);
            }
        }
        return true;
    }

    /**
     * Swaps whatever occupies main_fragment for the given fragment without a back-stack entry, so
     * Back leaves the activity instead of returning to an earlier page.
     */
    public void changeFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment, targetFragment);
        // commit() schedules the replacement rather than running it at once, so the new fragment
        // cannot yet be found by id right after this call.
        transaction.commit();
    }
}
