// Host stand-in (stubs/): the host's presenter base. showCard is the one call that the host makes
// to show a card: it binds the card, inflates the presenter's view with the card's themed context,
// fills it and adds it to the container. Images go to the helper's image loader. The host's ids
// are looked up by name, as the stand-in is built before the resources that hold them.
package com.google.android.apps.gsa.sidekick.shared.ui.qp;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import com.google.android.apps.gsa.sidekick.shared.client.EntryClient;
import com.google.android.apps.gsa.sidekick.shared.helper.PresenterHelper;
import com.google.android.apps.sidekick.entries.Card;
import com.google.android.apps.sidekick.entries.Icon;
import com.google.android.apps.sidekick.entries.Image;
import com.google.android.sidekick.shared.remoteapi.ImageRequestBuilder;
import com.google.protos.now.WebImage;

public abstract class QpPresenter {
  /** The context whose theme the presenter's views take. */
  public static class ThemeContext {
    private final Context context;

    ThemeContext(Context context) {
      this.context = context;
    }

    public Context getContext() { return context; }
  }

  protected final Context mContext;
  protected final PresenterHelper services;
  protected final ThemeContext themeContext;
  private Card card;
  private View view;
  private ViewGroup container;

  public QpPresenter(Context context, EntryClient entryClient, PresenterHelper helper) {
    mContext = context;
    services = helper;
    themeContext = new ThemeContext(new ContextThemeWrapper(context, 0));
  }

  public View showCard(Card card, ViewGroup container) {
    this.container = container;
    bindCard(card);
    view = createView(getLayoutInflater());
    populateView();
    container.addView(view);
    return view;
  }

  protected void bindCard(Card card) {
    this.card = card;
  }

  protected abstract View createView(LayoutInflater inflater);

  protected abstract void populateView();

  public Card getCard() { return card; }
  public View getView() { return view; }
  public ViewGroup getContainer() { return container; }

  public LayoutInflater getLayoutInflater() {
    return LayoutInflater.from(themeContext.getContext());
  }

  /** Shows the icon in the layout's icon view, if it has one; a tinted icon takes the theme's control colour. */
  protected void setupIcon(View root, Icon icon, boolean tinted) {
    ImageView iconView = root.findViewById(hostId(root, "icon"));
    if (iconView == null) {
      return;
    }
    if (icon.hasUrl()) {
      loadImage(root, iconView.getId(), icon.getUrl());
    } else {
      iconView.setImageResource(icon.getResourceId());
    }
    if (tinted) {
      TypedArray colors = themeContext.getContext().obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
      iconView.setColorFilter(colors.getColor(0, 0));
      colors.recycle();
    }
  }

  protected void loadImage(View root, int viewId, String url) {
    ImageView imageView = root.findViewById(viewId);
    services.getComponents().getImageLoader().load(new ImageRequestBuilder().setSource(new WebImage().setUrl(url)).build(), imageView);
  }

  /** Inflates the layout's photo stub and loads the image into its photo view, cropped to fill it when asked. */
  protected void setupPhoto(View root, Image image, boolean fill) {
    ((ViewStub) root.findViewById(hostId(root, "photo_stub"))).inflate();
    int photoId = hostId(root, "photo");
    loadImage(root, photoId, image.getUrl());
    if (fill) {
      ((ImageView) root.findViewById(photoId)).setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
  }

  private static int hostId(View root, String name) {
    return root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
  }
}
