/*
 * Builds the object graph for receivers, which exposes only the auto-start flag. The builder
 * collects modules, build fills in a default ScreenshotSettingsModule, and the constructor wires a
 * shared-preferences provider into the auto-start factory. ApplicationModule must be set before
 * build, or build throws IllegalStateException.
 */
package com.tools.screenshot.receivers;

import android.content.SharedPreferences;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_AutoStartFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReceiverComponent implements ReceiverComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<Boolean> autoStartProvider;

  private DaggerReceiverComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first SharedPreferences instance, so every later autoStart call
    // reuses it.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    // The auto-start provider is not wrapped in DoubleCheck, so each autoStart call asks the
    // factory again.
    this.autoStartProvider =
        ScreenshotSettingsModule_AutoStartFactory.create(
            builder.screenshotSettingsModule, sharedPreferencesProvider);
  }

  @Override
  public boolean autoStart() {
    return autoStartProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
    private ScreenshotSettingsModule screenshotSettingsModule;

    private Builder() {
    }

    /**
     * The module is checked for null and then discarded, because initialize never uses it.
     */
    @Deprecated
    public Builder screenshotManagerModule(
        ScreenshotManagerModule screenshotManagerModule) {
      Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public Builder screenshotSettingsModule(
        ScreenshotSettingsModule screenshotSettingsModule) {
      this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Like screenshotManagerModule, this only checks for null; the module is not stored.
     */
    @Deprecated
    public Builder setupModule(SetupModule setupModule) {
      Preconditions.checkNotNull(setupModule);
      return this;
    }

    public ReceiverComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Unlike ApplicationModule, a missing ScreenshotSettingsModule is replaced with a new
      // default instance.
      if (screenshotSettingsModule == null) {
        this.screenshotSettingsModule = new ScreenshotSettingsModule();
      }
      return new DaggerReceiverComponent(this);
    }

    /**
     * Only a null check; the module is not stored.
     */
    @Deprecated
    public Builder triggersModule(TriggersModule triggersModule) {
      Preconditions.checkNotNull(triggersModule);
      return this;
    }
  }
}
