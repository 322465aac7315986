/*
 * Shared string keys for intent extras passed between screens.
 */
package com.tools.screenshot.navigation;

public interface Extras {
    String IMAGE = "IMAGE";
    String ITEMS = "ITEMS";
    String IMAGES_ADDED = "IMAGES_ADDED";
    String IMAGES_DELETED = "IMAGES_DELETED";
}
