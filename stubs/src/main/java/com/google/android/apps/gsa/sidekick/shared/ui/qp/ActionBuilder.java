// Host stand-in (stubs/): builds a module's action of one type.
package com.google.android.apps.gsa.sidekick.shared.ui.qp;

import android.net.Uri;
import com.google.android.apps.sidekick.modules.ClickAction;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.protos.entries.Entry;
import com.google.protos.entries.Source;

public class ActionBuilder {
  private final ClickAction action = new ClickAction();

  public ActionBuilder(int type) {
    action.type = type;
  }

  public ActionBuilder setIcon(int icon) { action.icon = icon; return this; }
  public ActionBuilder setLabel(String label) { action.actionData.setLabel(label); return this; }
  protected void setIconTint(int tint) { action.iconTint = tint; }

  /** An action that calls the number. */
  public ClickAction buildPhoneAction(String phoneNumber, CardRenderingContext context) {
    action.actionData.phoneNumber = phoneNumber;
    action.actionData.url = Uri.fromParts("tel", phoneNumber, null).toString();
    return action;
  }

  /** An action that opens the URL; the host's open mode is not kept here. */
  public ClickAction buildUrlAction(String url, int openMode) {
    action.actionData.url = url;
    return action;
  }

  /** The entry's action: its label unless one is set here, its URL and its photos. */
  public ClickAction buildEntryAction(Entry entry, com.google.protos.entries.ClickAction entryAction, Source source) {
    if (action.actionData.label == null) {
      action.actionData.setLabel(entryAction.getLabel());
    }
    action.actionData.url = entryAction.getUrl();
    action.actionData.photos = entryAction.photos;
    return action;
  }
}
