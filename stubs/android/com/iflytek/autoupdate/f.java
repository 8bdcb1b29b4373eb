package com.iflytek.autoupdate;

/**
 * Stands in for the short-named iFlytek auto-update listener type (not rebuilt: no update
 * service here). The app passes only null for it and calls none of its members.
 */
public interface f {
}
