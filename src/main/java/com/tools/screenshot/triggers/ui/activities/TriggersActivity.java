/*
 * Shows the trigger settings screen and ties each control to one preference from a
 * TriggersComponent built for this activity. Three bind overloads cover the control kinds: a
 * checkable button for a BoolPreference, a SeekBar offset by a minimum for an IntPreference, and a
 * RadioGroup whose children's tags hold the values for a StringPreference. Each overload first
 * shows the stored value, then installs a listener that writes user changes back. The on-shake
 * group instead initialises itself from the component.
 */
package com.tools.screenshot.triggers.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.triggers.DaggerTriggersComponent;
import com.tools.screenshot.triggers.TriggersComponent;
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup;

/**
 * Settings of the capture triggers: the overlay button, shakes, the buttons combo and the
 * notification. Each control writes its preference at once; the running service follows.
 */
public class TriggersActivity extends BackNavigableActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any bind call, because each bind looks its view up with
        // findViewById.
        setContentView(R.layout.activity_triggers);

        final TriggersComponent component = DaggerTriggersComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        bind(R.id.overlay_button, component.overlayButtonPreference());
        // With min 24, a stored size of 48 puts the bar at progress 24; releasing it at progress
        // 40 saves 64.
        bind(R.id.overlay_button_size, component.overlayButtonSizePreference(), 24);
        bind(R.id.overlay_button_opacity, component.overlayButtonOpacityPreference(), 10);
        bind(R.id.on_overlay_click, component.onOverlayClickPreference());
        bind(R.id.shake, component.shakePreference());
        bind(R.id.shake_force, component.shakeForcePreference(), 11);
        ((OnShakeRadioGroup) findViewById(R.id.on_shake)).init(component);
        bind(R.id.buttons_combo, component.buttonsComboPreference());
        bind(R.id.notification_trigger, component.notificationPreference());
        bind(R.id.hide_notification_icon, component.hideNotificationIconPreference());
    }

    private void bind(int id, final BoolPreference preference) {
        final CompoundButton button = (CompoundButton) findViewById(id);
        // The stored state is shown before the listener is attached, so this initial setChecked
        // does not write the value back.
        button.setChecked(preference.get());
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preference.set(isChecked);
            }
        });
    }

    /**
     * The bar runs from min to min + its max; the value is written when the user lets go.
     */
    private void bind(int id, final IntPreference preference, final int min) {
        final SeekBar seekBar = (SeekBar) findViewById(id);
        // The bar holds the value minus min because SeekBar progress starts at zero.
        seekBar.setProgress(preference.get() - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writing only on release saves one value per drag instead of one per step of
                // movement.
                preference.set(seekBar.getProgress() + min);
            }
        });
    }

    /**
     * Each radio button's tag is the value it stands for.
     */
    private void bind(int id, final StringPreference preference) {
        final RadioGroup group = (RadioGroup) findViewById(id);
        // If no child carries the stored string as its tag, findViewWithTag returns null and getId
        // throws NullPointerException.
        group.check(group.findViewWithTag(preference.get()).getId());
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tag of the newly checked button becomes the stored string.
                preference.set((String) group.findViewById(checkedId).getTag());
            }
        });
    }
}
