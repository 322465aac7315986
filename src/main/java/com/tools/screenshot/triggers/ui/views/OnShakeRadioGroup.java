/*
 * Links two radio buttons to a stored on-shake action, "RECORD" or "SCREENSHOT". The caller must
 * run init after the buttons are in the view tree. init injects the preference and analytics,
 * checks the button that matches the stored value, and only then calls ButterKnife.bind, which
 * attaches the checked-change handler. After that, each choice the user makes is written back to
 * the preference and logged as a setting change.
 */
package com.tools.screenshot.triggers.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.utils.StringUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class OnShakeRadioGroup extends RadioGroup {

    /**
     * Both stay null until init runs the component's inject, and the handler relies on both.
     */
    @Inject OnShakePreference onShakePreference;
    @Inject Analytics analytics;

    /**
     * ButterKnife.bind sets these at the end of init, so they are still null while the saved value
     * is restored.
     */
    @BindView(R.id.rb_record) RadioButton radioButtonRecord;
    @BindView(R.id.rb_screenshot) RadioButton radioButtonScreenshot;

    public OnShakeRadioGroup(Context context) {
        super(context);
    }

    public OnShakeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(TriggersComponent triggersComponent) {
        triggersComponent.inject(this);

        // The buttons are looked up with findViewById because the bound fields are not set yet.
        // The handler is attached only afterwards, so restoring the value neither rewrites the
        // preference nor logs an event. Any other stored value leaves both buttons unchecked.
        switch (onShakePreference.get()) {
            case ("RECORD") :
                RadioButton radioButtonRecord = (RadioButton) findViewById(R.id.rb_record);
                radioButtonRecord.setChecked(true);
                break;
            case ("SCREENSHOT") :
                RadioButton radioButtonScreenshot = (RadioButton) findViewById(R.id.rb_screenshot);
                radioButtonScreenshot.setChecked(true);
                break;
            default :
                break;
        }

        ButterKnife.bind(this);
    }

    @OnCheckedChanged({R.id.rb_record, R.id.rb_screenshot})
    void onShakeActionChanged(CompoundButton button, boolean checked) {
        // Only the button that became checked counts: its callback comes before the group unchecks
        // the other one, and that one's unchecking is passed over.
        if (!checked) {
            return;
        }
        // This stays null for any button other than these two; that case is logged and ignored,
        // and the preference is left as it was. For example, checking the screenshot button stores
        // "SCREENSHOT" and logs it under "on_shake".
        String action = null;
        if (button == radioButtonScreenshot) {
            action = "SCREENSHOT";
        }
        else if (button == radioButtonRecord) {
            action = "RECORD";
        }
        if (StringUtils.isEmpty(action)) {
            Timber.e("value is empty");
            return;
        }
        onShakePreference.set(action);
        analytics.logSettingChanged("on_shake", action);
    }
}
