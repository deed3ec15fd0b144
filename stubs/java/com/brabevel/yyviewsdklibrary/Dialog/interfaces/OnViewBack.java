/* Stand-in for the maker's yyviewsdklibrary listener (not served): hands showDefine's dialog and its inflated view. */
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;

public interface OnViewBack {
    void result(XDialog xDialog, View view);
}
