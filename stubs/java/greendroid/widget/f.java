// Stand-in for GreenDroid's page adapter (obfuscated name f): a BaseAdapter whose items are pages.
package greendroid.widget;

import android.widget.BaseAdapter;

public abstract class f extends BaseAdapter {
}
