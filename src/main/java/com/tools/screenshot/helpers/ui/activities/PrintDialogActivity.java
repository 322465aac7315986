package com.tools.screenshot.helpers.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.print.PrintHelper;
import android.widget.Toast;

import com.tools.screenshot.R;

import java.io.FileNotFoundException;

import timber.log.Timber;

/**
 * Hands the image in the intent's data to the system print dialog, as one page scaled to fit,
 * under the "title" extra as the job name. It stays open until the print job is handed over, since
 * printing needs an activity.
 */
public class PrintDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Printing came with KitKat; before it PrintHelper would do nothing and never call back.
        if (!PrintHelper.systemSupportsPrint()) {
            Toast.makeText(this, R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        PrintHelper printHelper = new PrintHelper(this);
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        try {
            printHelper.printBitmap(getIntent().getStringExtra("title"), getIntent().getData(),
                    new PrintHelper.OnPrintFinishCallback() {
                        @Override
                        public void onFinish() {
                            finish();
                        }
                    });
        } catch (FileNotFoundException e) {
            Timber.e(e);
            Toast.makeText(this, R.string.no_images_found, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
