// Host stand-in (stubs/): a card of the host: type, content, timing, toggle action and parking info.
package com.google.android.apps.sidekick.entries;

import com.google.protos.now.RequestContext;

public class Card {
  public CardContent content;
  public Timing timing;
  public ToggleItem toggleAction;
  public RequestContext requestContext;
  public ParkingInfo parking;
  public int groupId;
  public int cardType;
  public int layoutStyle;
  public int themeStyle;
  public boolean iconTinted;

  public Card setGroupId(int groupId) { this.groupId = groupId; return this; }
  public Card setCardType(int cardType) { this.cardType = cardType; return this; }
  public int getType() { return cardType; }
  public Card setLayoutStyle(int layoutStyle) { this.layoutStyle = layoutStyle; return this; }
  public int getThemeStyle() { return themeStyle; }
  public boolean isIconTinted() { return iconTinted; }
}
