package com.elsanex.perfectreader.ui.login.livedata;

/**
 * Answer of the code request (user/v1/code); only the envelope's code is read, the model carries
 * nothing.
 */
public class LoginResult {
}
