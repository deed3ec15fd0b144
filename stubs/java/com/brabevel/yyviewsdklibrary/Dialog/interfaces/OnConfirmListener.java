/* Stand-in for the maker's yyviewsdklibrary listener (not served): the sure button of showSure. */
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
