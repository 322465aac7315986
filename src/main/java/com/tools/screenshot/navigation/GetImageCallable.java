/*
 * Runs in the background for ExtrasGetter.getMergeableImage: when called, it asks the getter's
 * domain model for the image at the stored URI and returns it as a raw Object, which the caller's
 * Task treats as an Image.
 */
package com.tools.screenshot.navigation;

import android.net.Uri;

import java.util.concurrent.Callable;

final class GetImageCallable implements Callable {
    private final ExtrasGetter getter;
    private final Uri uri;

    private GetImageCallable(ExtrasGetter getter, Uri uri) {
        this.getter = getter;
        this.uri = uri;
    }

    static Callable create(ExtrasGetter getter, Uri uri) {
        return new GetImageCallable(getter, uri);
    }

    @Override
    public Object call() throws Exception {
        return getter.domainModel.getImage(uri);
    }
}
