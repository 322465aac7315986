/*
 * Promo page that points to another app by its package id. The action button reads open when that
 * package is installed and install otherwise. Clicking it either launches the app or opens its
 * store listing through IntentFactory, and logs the matching analytics event. onCreate injects
 * intentFactory and analytics through the UI component, and onCreateView binds views with
 * ButterKnife and sets the button label.
 */
package com.tools.screenshot.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.paolorotolo.appintro.AppIntroBaseFragment;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.utils.PackageUtils;

import javax.inject.Inject;

public class BarcodePromoFragment extends AppIntroBaseFragment {

    private static final String BAR_CODE_READER_APP_ID = "ab.barcodereader";

    @BindView(R.id.image) View image;
    @BindView(R.id.action) TextView action;

    @Inject IntentFactory intentFactory;
    @Inject Analytics analytics;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_barcode_reader;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().setTitle(R.string.our_other_apps);
        // Injection has to happen here, before any click reaches doIt, because doIt dereferences
        // intentFactory and analytics.
        DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(this);
    }

    @SuppressLint("PrivateResource")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_barcode_reader, container, false);
        ButterKnife.bind(this, v);

        // Checked once per view creation, so the label does not refresh if the package is
        // installed or removed while the page is showing.
        boolean isInstalled = PackageUtils.isPackageInstalled(getActivity(), BAR_CODE_READER_APP_ID);
        action.setText(isInstalled ? R.string.open : R.string.install);
        return v;
    }

    @OnClick(R.id.action)
    void doIt() {
        // Rechecked at click time rather than trusting the label, so a package installed or
        // removed since onCreateView still gets the right intent and event.
        if (PackageUtils.isPackageInstalled(getActivity(), BAR_CODE_READER_APP_ID)) {
            startActivity(intentFactory.openApp(BAR_CODE_READER_APP_ID));
            analytics.logOpenEvent("app", "barcode");
        } else {
            startActivity(intentFactory.gotoPlayStore(BAR_CODE_READER_APP_ID));
            analytics.logInstallClick("barcode");
        }
    }
}
