/* Stand-in for the maker's yyviewsdklibrary XDialog (not served): wraps the android Dialog of showDefine. */
package com.brabevel.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;

public class XDialog {
    private final Dialog dialog;

    public XDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
