package com.tools.screenshot.settings.video.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Qualifies the preference that allows pausing a recording.
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface PauseRecording {
}
