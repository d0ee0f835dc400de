// Host stand-in (stubs/): makes a card's image from a web image.
package com.google.android.apps.gsa.sidekick.shared.helper;

import android.content.Context;
import android.content.res.Resources;
import com.google.android.apps.sidekick.entries.Image;
import com.google.protos.now.WebImage;

public class PhotoHelper {
  /** The web image at the size of the two dimension resources. */
  public Image createImage(Context context, WebImage webImage, int widthRes, int heightRes) {
    Resources resources = context.getResources();
    return new Image().setUrl(webImage.getUrl()).setWidth(resources.getDimensionPixelSize(widthRes))
        .setHeight(resources.getDimensionPixelSize(heightRes));
  }

  /** The resource shown until the web image has loaded, or instead of it. */
  public void applyDefaultImage(int resId, WebImage webImage, Image image) {
    image.setDefaultResourceId(resId);
  }

  /** The page that the image comes from, when the web image names one. */
  public void applySource(WebImage webImage, Image image) {
    if (webImage.hasSourceUrl()) {
      image.setSourceUrl(webImage.getSourceUrl());
    }
  }
}
