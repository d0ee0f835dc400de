// Host stand-in (stubs/): a rating module.
package com.google.android.apps.sidekick.modules;

public class RatingModule {
  public float starRating;
  public String ratingText;
  public String sourceText;
  public int sourceIcon;
  public ClickAction clickAction;

  public RatingModule setStarRating(float starRating) { this.starRating = starRating; return this; }
  public RatingModule setRatingText(String ratingText) { this.ratingText = ratingText; return this; }
  public RatingModule setSourceText(String sourceText) { this.sourceText = sourceText; return this; }
  public RatingModule setSourceIcon(int sourceIcon) { this.sourceIcon = sourceIcon; return this; }
}
