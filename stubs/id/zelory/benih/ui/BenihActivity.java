// Replacement of the Benih base-activity library, written from its callers: sets the layout,
// binds the views with ButterKnife, then hands over to onViewReady.
package id.zelory.benih.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BenihActivity extends AppCompatActivity {

    protected abstract int getResourceLayout();

    protected abstract void onViewReady(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceLayout());
        ButterKnife.bind(this);
        onViewReady(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
