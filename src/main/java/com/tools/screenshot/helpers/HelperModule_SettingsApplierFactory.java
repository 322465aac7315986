/*
 * Supplies a settings applier. get() pulls ten values from their providers, in the order of the
 * module builder's parameters, and hands them over; the builder itself then reads the silent-save
 * flag from the shared preferences. Three providers share the BoolPreference type, so their
 * positions alone decide which one becomes vibrate, sound and message. The constructor, the
 * fields, create() and get() all keep that same order.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperModule_SettingsApplierFactory implements Factory<SettingsApplier> {

  private final HelperModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * These three providers cannot be told apart by type. Keeping field, parameter and argument
   * order aligned is the only thing that maps each to the right preference: vibrate first, then
   * sound, then message.
   */
  private final Provider<BoolPreference> prefVibrateProvider;
  private final Provider<BoolPreference> prefPlaySoundProvider;
  private final Provider<BoolPreference> prefDisplayMessageProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<StringPreference> prefOutputDirProvider;
  private final Provider<ImageGenerator> imageGeneratorProvider;
  private final Provider<ScreenshotNotificationManager> notificationProvider;
  private final Provider<IntentFactory> intentFactoryProvider;

  public HelperModule_SettingsApplierFactory(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BoolPreference> prefVibrateProvider,
      Provider<BoolPreference> prefPlaySoundProvider,
      Provider<BoolPreference> prefDisplayMessageProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<StringPreference> prefOutputDirProvider,
      Provider<ImageGenerator> imageGeneratorProvider,
      Provider<ScreenshotNotificationManager> notificationProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    // These checks run only with assertions enabled; without them a null provider is stored and
    // fails later when get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert prefVibrateProvider != null;
    this.prefVibrateProvider = prefVibrateProvider;
    assert prefPlaySoundProvider != null;
    this.prefPlaySoundProvider = prefPlaySoundProvider;
    assert prefDisplayMessageProvider != null;
    this.prefDisplayMessageProvider = prefDisplayMessageProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert prefOutputDirProvider != null;
    this.prefOutputDirProvider = prefOutputDirProvider;
    assert imageGeneratorProvider != null;
    this.imageGeneratorProvider = imageGeneratorProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public final SettingsApplier get() {
    // Each call asks every provider again and builds a new applier, so the silent-save flag is
    // sampled now. For example, if the stored flag was false for an earlier applier and is true
    // now, this one starts with saveSilently true.
    SettingsApplier provided =
        HelperModule.createSettingsApplier(
            contextProvider.get(),
            sharedPreferencesProvider.get(),
            prefVibrateProvider.get(),
            prefPlaySoundProvider.get(),
            prefDisplayMessageProvider.get(),
            domainModelProvider.get(),
            prefOutputDirProvider.get(),
            imageGeneratorProvider.get(),
            notificationProvider.get(),
            intentFactoryProvider.get());
    // The binding is not nullable, so a null applier is rejected here instead of reaching its
    // consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingsApplier> create(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BoolPreference> prefVibrateProvider,
      Provider<BoolPreference> prefPlaySoundProvider,
      Provider<BoolPreference> prefDisplayMessageProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<StringPreference> prefOutputDirProvider,
      Provider<ImageGenerator> imageGeneratorProvider,
      Provider<ScreenshotNotificationManager> notificationProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    // Arguments go to the constructor in the same order it declares, which keeps the three
    // BoolPreference providers in their vibrate, sound, message slots.
    return new HelperModule_SettingsApplierFactory(
        module,
        contextProvider,
        sharedPreferencesProvider,
        prefVibrateProvider,
        prefPlaySoundProvider,
        prefDisplayMessageProvider,
        domainModelProvider,
        prefOutputDirProvider,
        imageGeneratorProvider,
        notificationProvider,
        intentFactoryProvider);
  }

  /**
   * Proxies {@link HelperModule#createSettingsApplier(Context, SharedPreferences, BoolPreference, BoolPreference, BoolPreference, DomainModel, StringPreference, ImageGenerator, ScreenshotNotificationManager, IntentFactory)}.
   */
  public static SettingsApplier proxySettingsApplier(HelperModule instance, Context context, SharedPreferences sharedPrefs, BoolPreference prefVibrate, BoolPreference prefPlaySound, BoolPreference prefDisplayMessage, DomainModel domainModel, StringPreference prefOutputDir, ImageGenerator imageGenerator, ScreenshotNotificationManager notificationProvider, IntentFactory intentFactory) {
    // The instance argument is ignored. The parameter named notificationProvider is the
    // notification manager itself, not a provider, and is passed straight to the builder.
    return HelperModule.createSettingsApplier(context, sharedPrefs, prefVibrate, prefPlaySound, prefDisplayMessage, domainModel, prefOutputDir, imageGenerator, notificationProvider, intentFactory);
  }
}
