// Host stand-in (stubs/): the host's image loader. It fetches nothing: it keeps each request it is
// handed and tags the view with it, so that a caller can see what each view was to show.
package com.google.android.apps.gsa.sidekick.shared.helper;

import android.widget.ImageView;
import com.google.android.sidekick.shared.remoteapi.ImageRequestBuilder.ImageRequest;
import java.util.ArrayList;
import java.util.List;

public class ImageLoader {
  public final List<ImageRequest> requests = new ArrayList<>();

  public void load(ImageRequest request, ImageView view) {
    requests.add(request);
    view.setTag(request);
  }
}
