package com.google.android.apps.gsa.extradex.nowcards.cardhelpers;

import android.net.Uri;

public class ImageUrlBuilder {
   // Picks a scale factor from the screen density, limited by the requested size.
   public static Uri buildScaledUri(Uri uri, double density, int width, int height) {
      int scale;
      // For example, density 2.0 at 400x300 gives scale 4, density 2.0 at 800x600 gives scale 2,
      // and density 1.0 always gives scale 1.
      if(density > 1.5D && width <= 512 && height <= 512) {
         scale = 4;
      } else if(density > 1.0D && width <= 1024 && height <= 1024) {
         scale = 2;
      } else {
         scale = 1;
      }

      // Width and height are sent unscaled, and the scale goes as its own parameter.
      return uri.buildUpon().appendQueryParameter("w", String.valueOf(width)).appendQueryParameter("h", String.valueOf(height)).appendQueryParameter("scale", String.valueOf(scale)).build();
   }
}
