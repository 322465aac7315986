/*
 * Maps File elements to Video objects for CollectionUtils: apply turns each element into a file
 * URI and passes it, with the stored Context, to VideoLoader.loadVideo.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.net.Uri;

import com.tools.screenshot.utils.CollectionUtils;

import java.io.File;

final class LoadVideoFunction implements CollectionUtils.Function {

   private final VideoLoader loader;

   private final Context context;

   private LoadVideoFunction(VideoLoader loader, Context context) {
      this.loader = loader;
      this.context = context;
   }

   static CollectionUtils.Function create(VideoLoader loader, Context context) {
      return new LoadVideoFunction(loader, context);
   }

   @Override
   public Object apply(Object object) {
      // An element that is not a File throws ClassCastException here; the result may be null, as
      // loadVideo returns null for missing files.
      File file = (File) object;
      Uri uri = Uri.fromFile(file);
      return loader.loadVideo(context, uri);
   }
}
