// Host stand-in (stubs/): a rating: value, review count, source and freshness.
package com.google.protos.entries;

public class Rating {
  public int source;
  public String ratingValue;
  public Integer reviewCount;
  public String ratingText;
  public String url;
  public int freshness;

  public int getSource() { return source; }
  public boolean hasRatingValue() { return ratingValue != null; }
  public String getRatingValue() { return ratingValue; }
  public boolean hasReviewCount() { return reviewCount != null; }
  public int getReviewCount() { return reviewCount; }
  public String getRatingText() { return ratingText; }
  public String getUrl() { return url; }
  public int getFreshness() { return freshness; }
}
