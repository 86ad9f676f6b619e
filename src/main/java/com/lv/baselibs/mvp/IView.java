/*
 * Screen contract that presenters and observers call to report errors.
 */
package com.lv.baselibs.mvp;

public interface IView {
    void showError(String msg);
}
