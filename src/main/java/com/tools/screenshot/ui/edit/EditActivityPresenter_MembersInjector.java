/*
 * A Dagger members injector for EditActivityPresenter. It keeps one Provider for each of the
 * presenter's four `@Inject` fields. `injectMembers` fills all four fields from those providers,
 * and each static `injectX` method fills a single field from the provider it is given. The
 * constructor and `create` build the same injector from the same four providers.
 */
package com.tools.screenshot.ui.edit;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivityPresenter_MembersInjector implements MembersInjector<EditActivityPresenter> {
    /**
     * The providers are fixed at construction and are read again on every injection.
     */
    private final Provider<ExtrasGetter> extrasGetterProvider;

    private final Provider<DomainModel> domainModelProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    private final Provider<Analytics> analyticsProvider;

    public EditActivityPresenter_MembersInjector(Provider<ExtrasGetter> extrasGetterProvider, Provider<DomainModel> domainModelProvider, Provider<IntentFactory> intentFactoryProvider, Provider<Analytics> analyticsProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is
        // accepted and fails later, at injection.
        assert extrasGetterProvider != null;
        this.extrasGetterProvider = extrasGetterProvider;
        assert domainModelProvider != null;
        this.domainModelProvider = domainModelProvider;
        assert intentFactoryProvider != null;
        this.intentFactoryProvider = intentFactoryProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * A static factory that does the same as the constructor.
     */
    public static MembersInjector<EditActivityPresenter> create(Provider<ExtrasGetter> extrasGetterProvider, Provider<DomainModel> domainModelProvider, Provider<IntentFactory> intentFactoryProvider, Provider<Analytics> analyticsProvider) {
        return new EditActivityPresenter_MembersInjector(extrasGetterProvider, domainModelProvider, intentFactoryProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(EditActivityPresenter instance) {
        // A null instance is rejected before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is called once per injection, so whether instances are shared depends on
        // how each binding is scoped.
        instance.extrasGetter = extrasGetterProvider.get();
        instance.domainModel = domainModelProvider.get();
        instance.intentFactory = intentFactoryProvider.get();
        instance.analytics = analyticsProvider.get();
    }

    /**
     * Sets one field from the given provider; a null `instance` causes a NullPointerException at
     * the assignment.
     */
    public static void injectExtrasGetter(EditActivityPresenter instance, Provider<ExtrasGetter> extrasGetterProvider) {
        instance.extrasGetter = extrasGetterProvider.get();
    }

    public static void injectDomainModel(EditActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
        instance.domainModel = domainModelProvider.get();
    }

    public static void injectIntentFactory(EditActivityPresenter instance, Provider<IntentFactory> intentFactoryProvider) {
        instance.intentFactory = intentFactoryProvider.get();
    }

    public static void injectAnalytics(EditActivityPresenter instance, Provider<Analytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }
}
