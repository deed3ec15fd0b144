/* Stand-in for the maker's yyviewsdklibrary listener (not served): the row picked in showBottomListMenu. */
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
