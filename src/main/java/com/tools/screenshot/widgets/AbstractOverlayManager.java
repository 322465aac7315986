/*
 * Subclasses supply the view, its click action and the two position keys. attach creates and wires
 * the view once, restores the saved position into the shared layoutParams and adds it to the
 * window manager; detach removes it, and destroy also drops the view so the next attach builds a
 * new one. The drag listener moves the window by changing those same layoutParams and stores the
 * final x and y when the finger lifts. The attached flag keeps attach and detach from adding or
 * removing the view twice.
 */
package com.tools.screenshot.widgets;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.tools.screenshot.notifications.NotificationProvider;

import timber.log.Timber;

/**
 * A view floating over other apps, shown by a service. It can be dragged anywhere; where it was
 * dropped is kept in the preferences, under keyPosX and keyPosY. A tap that isn't a drag goes to
 * onViewClicked.
 */
public abstract class AbstractOverlayManager {

    /**
     * A fixed id, so repeated attach attempts without permission replace one notification rather
     * than stacking several.
     */
    private static final int NOTIFICATION_ID_MISSING_PERMISSION = 105;

    protected final Service service;
    private final NotificationProvider notificationProvider;
    private final SharedPreferences positions;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    @Nullable private View view;
    /**
     * True only between a successful addView and the matching removeView.
     */
    private boolean attached;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClicked(v);
        }
    };

    private final View.OnTouchListener dragListener = new View.OnTouchListener() {
        // Window position and raw screen touch point at ACTION_DOWN; each move is measured from
        // these, not from the previous event.
        private int startX;
        private int startY;
        private float touchX;
        private float touchY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startX = layoutParams.x;
                    startY = layoutParams.y;
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    dragging = false;
                    // Not consumed, so the view still sees a tap as a click.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates are used because the view itself moves; coordinates
                    // relative to the view would shift under the finger.
                    final int dx = Math.round(event.getRawX() - touchX);
                    final int dy = Math.round(event.getRawY() - touchY);
                    final int slop = ViewConfiguration.get(service).getScaledTouchSlop();
                    // Until the finger travels the touch slop on either axis, movement is left to
                    // click handling; with a slop of 8 px, a 5 px jitter still counts as a tap.
                    if (!dragging && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        return false;
                    }
                    dragging = true;
                    layoutParams.x = startX + dx;
                    layoutParams.y = startY + dy;
                    windowManager.updateViewLayout(v, layoutParams);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        // A drag ends without a click.
                        v.setPressed(false);
                        // apply writes asynchronously; the saved values are what the next attach
                        // restores.
                        positions.edit().putInt(keyPosX(), layoutParams.x).putInt(keyPosY(), layoutParams.y).apply();
                        return true;
                    }
                    // Returning false lets the view's own handling turn the tap into a click,
                    // which reaches onViewClicked.
                    return false;
                default:
                    return false;
            }
        }
    };

    protected AbstractOverlayManager(@NonNull Service service, @NonNull NotificationProvider notificationProvider) {
        this.service = service;
        this.notificationProvider = notificationProvider;
        this.positions = PreferenceManager.getDefaultSharedPreferences(service);
        this.windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        //noinspection deprecation: TYPE_PHONE is the overlay type before Oreo
        final int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // A wrap-content window with top-start gravity, so x and y are offsets from that corner;
        // FLAG_NOT_FOCUSABLE leaves key input to the window underneath.
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        this.layoutParams.gravity = Gravity.TOP | Gravity.START;
    }

    /**
     * Shows the view where it was last dropped. Without the permission to draw over other apps,
     * the user gets a notification that leads to it instead.
     */
    public void attach() {
        if (attached) {
            return;
        }
        // From Android M the user must grant drawing over other apps at runtime, so only those
        // versions are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(service)) {
            Timber.d("overlay permission missing");
            NotificationManagerCompat.from(service).notify(NOTIFICATION_ID_MISSING_PERMISSION,
                    notificationProvider.createMissingOverlayPermissionNotification());
            return;
        }
        if (view == null) {
            view = createView(service);
            view.setOnClickListener(clickListener);
            view.setOnTouchListener(dragListener);
        }
        // A view with no saved position starts at 0, 0, the top-start corner.
        layoutParams.x = positions.getInt(keyPosX(), 0);
        layoutParams.y = positions.getInt(keyPosY(), 0);
        windowManager.addView(view, layoutParams);
        attached = true;
    }

    public void detach() {
        if (attached) {
            windowManager.removeView(view);
            attached = false;
        }
    }

    public void destroy() {
        detach();
        // After the view is dropped, a later attach calls createView again and wires the new view.
        view = null;
    }

    @NonNull
    protected abstract View createView(Context context);

    protected abstract void onViewClicked(View view);

    /**
     * The two keys share the default preferences with any other overlay, so different subclasses
     * need different keys or their positions overwrite each other.
     */
    @NonNull
    protected abstract String keyPosX();

    @NonNull
    protected abstract String keyPosY();
}
