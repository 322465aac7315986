package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's ad type, as listeners receive it.
 */
public interface Ad {
}
