/*
 * Plain row data for ItemListAdapter: an icon resource, a label and a value.
 */
package com.weltaria.common.action;

public class ListMenuItem {
    public int iconRes;
    public String label;
    public String value;
}
