/*
 * Dagger factory that supplies a RecordNotificationManager. Each get() pulls a
 * MediaMetadataRetrieverWrapper and an IPendingIntentProvider from their providers and hands them
 * to the static NotificationModule.recordingNotificationManager, so every call builds a new
 * manager.
 */
package com.tools.screenshot.notifications;

import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_RecordingNotificationManagerFactory implements Factory<RecordNotificationManager> {
    private final NotificationModule module;
    private final Provider<MediaMetadataRetrieverWrapper> wrapperProvider;
    private final Provider<IPendingIntentProvider> pendingIntentProvider;

    public NotificationModule_RecordingNotificationManagerFactory(NotificationModule module, Provider<MediaMetadataRetrieverWrapper> wrapperProvider, Provider<IPendingIntentProvider> pendingIntentProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored without complaint.
    assert module != null;
    this.module = module;
    assert wrapperProvider != null;
    this.wrapperProvider = wrapperProvider;
    assert pendingIntentProvider != null;
    this.pendingIntentProvider = pendingIntentProvider;
  }

  @Override public final RecordNotificationManager get() {  
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null to the injection site.
    return Preconditions.checkNotNull(
        NotificationModule.recordingNotificationManager(wrapperProvider.get(), pendingIntentProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordNotificationManager> create(NotificationModule module, Provider<MediaMetadataRetrieverWrapper> wrapperProvider, Provider<IPendingIntentProvider> pendingIntentProvider) {  
    return new NotificationModule_RecordingNotificationManagerFactory(module, wrapperProvider, pendingIntentProvider);
  }

  /**
   * Calls the same static module method directly with dependencies the caller already holds, and
   * never touches the providers.
   */
  public static RecordNotificationManager proxyRecordingNotificationManager(NotificationModule instance, MediaMetadataRetrieverWrapper wrapper, IPendingIntentProvider pendingIntentProvider) {  
    return NotificationModule.recordingNotificationManager(wrapper, pendingIntentProvider);
  }
}
