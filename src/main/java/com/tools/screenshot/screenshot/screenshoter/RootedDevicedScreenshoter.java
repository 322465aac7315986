/*
 * Takes screenshots on rooted devices by starting a su shell and writing a screencap command to
 * its input. Requests go to a single-thread executor, so captures run one at a time in arrival
 * order. Each task calls takeScreenshotSynchronously and then onScreenshotTaken, passing null when
 * the capture threw. The intent-based entry point is not supported.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class RootedDevicedScreenshoter extends AbstractScreenshoter {


    /**
     * A single background thread, so a request made while another capture runs waits in the queue.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    RootedDevicedScreenshoter(@NonNull ImageGenerator imageGenerator) {
        super(imageGenerator);
    }

    @Override
    public void takeScreenshot(File imageFile) {
        // A task for each request, so a queued one keeps its own path.
        final ScreenshotTask task = new ScreenshotTask();
        task.path = imageFile.getAbsolutePath();
        executor.execute(task);
    }

    @Override
    public void takeScreenshot(@NonNull String shareApp, @NonNull Intent intent, int resultCode) {
        // Always throws, because this screenshoter takes no projection result.
        throw new UnsupportedOperationException();
    }

    /**
     * Blocks until the shell exits and then returns an Image for the requested path. A null or
     * empty path throws IllegalArgumentException before anything runs.
     */
    public Image takeScreenshotSynchronously(final String imagePath) throws Exception {
        if (StringUtils.isEmpty(imagePath)) {
            throw new IllegalArgumentException("captureScreen(): imagePath is null or empty");
        }

        // The -p flag makes screencap write PNG.
        // The path is single-quoted for the shell, each quote in it closed, escaped and reopened.
        String commandToExecute = "/system/bin/screencap -p '" + imagePath.replace("'", "'\\''") + "'";

        Process process = null;
        OutputStream outputStream = null;
        InputStream processInStream = null;
        try {
            //Change user to  root.
            process = Runtime.getRuntime().exec("su");
            processInStream = process.getInputStream();
            outputStream = process.getOutputStream();

            if (outputStream != null) {
                // For example, the path a'b is written as 'a'\''b'. Closing the stream after
                // flushing ends the shell's input, so su runs the single command and exits, which
                // lets waitFor return.
                outputStream.write(commandToExecute.getBytes("ASCII"));
                outputStream.flush();
                outputStream.close();
            } else {
                throw new RuntimeException("Output stream is null for SU process");
            }
            // Blocks this thread until the su process ends.
            process.waitFor();
        } finally {
            // Cleanup closes both streams and destroys the process whether or not the command
            // succeeded; errors while closing are printed and swallowed.
            if (processInStream != null) {
                try {
                    processInStream.close();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        return new Image(imagePath);
    }

    private final class ScreenshotTask implements Runnable {
        String path;

        @Override
        public final void run() {
            Image screenshot = null;
            try {
                screenshot = takeScreenshotSynchronously(path);

            } catch (final IOException e) {
                // IO failures, such as su being impossible to start, are logged at debug level,
                // and any other failure at error level.
                Timber.d(e, "IO exception while taking screenshot via root program");
            } catch (Exception e) {
                Timber.e(e, "Take screenshot task failed");
            } finally {
                // Runs in finally, so the callback fires for every task; screenshot stays null
                // when the capture threw.
                onScreenshotTaken(screenshot);
            }
        }
    }
}
