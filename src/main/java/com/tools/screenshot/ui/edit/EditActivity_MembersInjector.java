/*
 * A Dagger members injector that fills EditActivity's single `@Inject` field, `intentFactory`,
 * from a provider. `injectMembers` rejects a null activity, while the static `injectIntentFactory`
 * sets the field from the provider passed to it.
 */
package com.tools.screenshot.ui.edit;

import com.tools.screenshot.navigation.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
    private final Provider<IntentFactory> intentFactoryProvider;

    public EditActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider) {
        // The assert runs only when assertions are enabled.
        assert intentFactoryProvider != null;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static MembersInjector<EditActivity> create(Provider<IntentFactory> intentFactoryProvider) {
        return new EditActivity_MembersInjector(intentFactoryProvider);
    }

    @Override
    public void injectMembers(EditActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is called once for each injection.
        instance.intentFactory = intentFactoryProvider.get();
    }

    public static void injectIntentFactory(EditActivity instance, Provider<IntentFactory> intentFactoryProvider) {
        instance.intentFactory = intentFactoryProvider.get();
    }
}
