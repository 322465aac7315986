package com.tools.screenshot.billing;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Qualifies the boolean that tells whether the user has bought the premium product.
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface IsPremiumUser {
}
