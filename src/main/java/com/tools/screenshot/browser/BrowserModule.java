package com.tools.screenshot.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
final class BrowserModule {

  @Provides
  @Named("pref_url")
  @Singleton
  static StringPreference prefUrl(SharedPreferences preferences) {
    return new StringPreference(preferences, "pref_url", "http://");
  }
}
