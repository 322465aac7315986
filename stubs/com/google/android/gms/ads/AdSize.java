package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's banner sizes; only the smart banner (screen wide, height by screen) is
 * used.
 */
public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
