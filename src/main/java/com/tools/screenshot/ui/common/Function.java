package com.tools.screenshot.ui.common;

/**
 * A piece of work to run later, such as an action waiting for a permission.
 */
public interface Function {

    void doIt();
}
