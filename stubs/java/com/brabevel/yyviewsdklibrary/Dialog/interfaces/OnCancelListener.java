/* Stand-in for the maker's yyviewsdklibrary listener (not served): the cancel button of showSure. */
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnCancelListener {
    void onCancel();
}
