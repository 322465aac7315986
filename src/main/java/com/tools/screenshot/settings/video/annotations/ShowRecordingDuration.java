package com.tools.screenshot.settings.video.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Qualifies the boolean that tells whether the recording duration is shown.
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface ShowRecordingDuration {
}
