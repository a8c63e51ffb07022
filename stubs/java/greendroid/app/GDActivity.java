// Stand-in for GreenDroid's activity base class (GDActivity). onCreate calls a() before the content
// is set (a subclass sets it there with a(layoutResId)) and b() once the content is in place.
package greendroid.app;

import android.app.Activity;
import android.os.Bundle;

public class GDActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a();
        b();
    }

    /** Runs before the content is set. */
    protected void a() {
    }

    /** Sets the content from a layout resource. */
    public void a(int layoutResId) {
        setContentView(layoutResId);
    }

    /** Runs once the content is in place. */
    protected void b() {
    }
}
