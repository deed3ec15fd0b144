/* Stand-in for the maker's yypermissionlibrary listener (not served): the answer of YYPerUtils.sd. */
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isSuccess, String message);
}
