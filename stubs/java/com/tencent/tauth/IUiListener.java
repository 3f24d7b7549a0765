package com.tencent.tauth;

/**
 * Stand-in (stubs/) for the QQ SDK's listener of sign-in and share answers.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
