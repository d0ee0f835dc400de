// Host stand-in (stubs/): a card's content: sections, image, icon and layout flags.
package com.google.android.apps.sidekick.entries;

public class CardContent {
  public Section[] headerSections;
  public Section[] detailSections;
  public Section[] footerSections;
  public Section extraInfo;
  public Image image;
  public Icon icon;
  public int rank;
  public int size;
  public boolean expanded;
  public boolean flagged;
  public int spacing;
  public boolean dismissible;
  public int minimumHeight;
  public Boolean centerDetails;
  public int imageType;
  public boolean fitImage;
  public Integer asset;
  public boolean reserveImageSpace;

  public CardContent setRank(int rank) { this.rank = rank; return this; }
  public CardContent setSize(int size) { this.size = size; return this; }
  public CardContent setExpanded(boolean expanded) { this.expanded = expanded; return this; }
  public CardContent setFlagged(boolean flagged) { this.flagged = flagged; return this; }
  public CardContent setSpacing(int spacing) { this.spacing = spacing; return this; }
  public CardContent setDismissible(boolean dismissible) { this.dismissible = dismissible; return this; }
  public int getMinimumHeight() { return minimumHeight; }
  public boolean hasCenterDetails() { return centerDetails != null; }
  public boolean getCenterDetails() { return centerDetails; }
  public int getImageType() { return imageType; }
  public boolean getFitImage() { return fitImage; }
  public boolean hasAsset() { return asset != null; }
  public int getAsset() { return asset; }
  public boolean getReserveImageSpace() { return reserveImageSpace; }
}
