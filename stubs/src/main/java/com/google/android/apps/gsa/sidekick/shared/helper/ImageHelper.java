// Host stand-in (stubs/): makes a module's image from a photo.
package com.google.android.apps.gsa.sidekick.shared.helper;

import android.content.Context;
import android.content.res.Resources;
import com.google.android.apps.sidekick.modules.Image;
import com.google.protos.entries.Photo;

public class ImageHelper {
  /** The photo at the size of the two dimension resources. */
  public Image createImage(Context context, Photo photo, int widthRes, int heightRes) {
    Resources resources = context.getResources();
    return new Image().setUrl(photo.getUrl()).setWidth(resources.getDimensionPixelSize(widthRes))
        .setHeight(resources.getDimensionPixelSize(heightRes));
  }
}
