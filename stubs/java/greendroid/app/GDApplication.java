// Stand-in for GreenDroid's application base class (GDApplication): a plain Application.
package greendroid.app;

import android.app.Application;

public class GDApplication extends Application {
    public GDApplication() {
        super();
    }
}
