package com.elsanex.perfectreader.ui.login.livedata;

/**
 * Answer of the profile and interest updates (user/v1/name, user/v1/avatar, device/v1/labels);
 * only the envelope's code and message are read, the model carries nothing.
 */
public class ChangeNameResult {
}
