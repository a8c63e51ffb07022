/*
 * Holds an editor-action listener and a click listener together in one object.
 */
package com.weltaria.common.action;

import android.view.View;
import android.widget.TextView;

public class CellViewListeners {
    TextView.OnEditorActionListener editorActionListener;
    View.OnClickListener clickListener;
}
