package com.tencent.sonic.sdk;

/**
 * Stand-in (stubs/): the Sonic web-acceleration SDK's link between a session and a WebView. The
 * app only names the type (SonicRuntime.notifyError), so it has no members.
 */
public abstract class SonicSessionClient {
}
