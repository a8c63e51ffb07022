// Stand-in for GreenDroid's state sets (StateSets) that ActionBarItemDrawable matches: pressed, and
// focused.
package greendroid.actionbar.drawable;

class StateSets {
    static final int[] highlightStates = {android.R.attr.state_pressed};
    static final int[] secondHighlightStates = {android.R.attr.state_focused};
}
