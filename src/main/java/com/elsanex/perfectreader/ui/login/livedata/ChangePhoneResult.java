package com.elsanex.perfectreader.ui.login.livedata;

/**
 * Answer of the phone checks and bindings (user/v1/check, user/v1/reset, user/v1/phone); only the
 * envelope's code and message are read, the model carries nothing.
 */
public class ChangePhoneResult {
}
