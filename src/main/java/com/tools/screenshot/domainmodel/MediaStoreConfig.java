package com.tools.screenshot.domainmodel;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Which media store table a MediaStoreDao works on, and the column holding each entry's path.
 */
interface MediaStoreConfig {

  @NonNull Uri getContentUri();

  @NonNull String getDataColumn();
}
