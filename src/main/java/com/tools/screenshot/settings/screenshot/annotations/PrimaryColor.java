package com.tools.screenshot.settings.screenshot.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Qualifies the primary colour of the chosen theme.
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface PrimaryColor {
}
