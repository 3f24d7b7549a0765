package com.qq.e.ads.contentad;

/**
 * Stand-in (stubs/): the GDT ad SDK's content-ad item; the app only names the type (a data
 * binding variable), so it has no members.
 */
public interface ContentData {
}
