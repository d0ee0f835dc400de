/*
 * Turns a Rating proto into a RatingModule for display, or builds one straight from a numeric
 * score. buildRatingCard fills in the star value, optional rating text, a joined source label with
 * an optional freshness icon from getRatingIconRes, and a URL click action. buildDefaultRatingCard
 * passes action type 0, so its cards never get a click action. isValidRating checks a score
 * against the RatingUtil bounds.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardhelpers;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.gsa.sidekick.shared.entry.RatingUtil;
import com.google.android.apps.gsa.sidekick.shared.entry.TextJoiner;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.ActionBuilder;
import com.google.android.apps.sidekick.modules.RatingModule;
import com.google.android.googlequicksearchbox.R;
import com.google.protos.entries.Rating;

import java.text.DecimalFormat;

public class RatingCardBuilder {
   /**
    * Always gives one decimal place, so a score of 3 reads "3.0" and 4.57 reads "4.6".
    */
   private static final DecimalFormat RATING_FORMAT = new DecimalFormat("0.0");

   public static RatingModule buildRatingCard(Context context, Rating rating, int actionType) {
      boolean hasUrlAction = true;
      boolean showRatingText;
      // Only source value 2 shows the numeric rating text, but every source still gets the star
      // rating when a value is present.
      if(rating.getSource() == 2) {
         showRatingText = true;
      } else {
         showRatingText = false;
      }

      RatingModule ratingModule = new RatingModule();
      if(rating.hasRatingValue()) {
         double value = RatingUtil.parseRating(rating.getRatingValue());
         ratingModule.setStarRating(RatingUtil.toStarRating(value));
         if(showRatingText) {
            ratingModule.setRatingText(RatingUtil.formatRating(context, value, false));
         }
      }

      String sourceText = null;
      // Source 1 gives an empty label part and source 3 a fixed source-name string. Any other
      // source gives a plural review count, or null when there is no count.
      switch(rating.getSource()) {
      case 1:
         sourceText = "";
         break;
      case 3:
         sourceText = context.getString(R.string.rating_source_imdb);
         break;
      default:
         if(rating.hasReviewCount()) {
            sourceText = context.getResources().getQuantityString(R.plurals.num_reviews, rating.getReviewCount(), new Object[]{Integer.valueOf(rating.getReviewCount())});
         }
      }

      CharSequence label = TextJoiner.join(" · ", new CharSequence[]{rating.getRatingText(), sourceText});
      if(!TextUtils.isEmpty(label)) {
         ratingModule.setSourceText(label.toString());
         int iconRes = getRatingIconRes(rating);
         if(iconRes != 0) {
            ratingModule.setSourceIcon(iconRes);
         }
      }

      String url = rating.getUrl();
      // A click action needs both a non-empty URL and a nonzero action type. If either is missing,
      // clickAction stays unset.
      if(TextUtils.isEmpty(url) || actionType == 0) {
         hasUrlAction = false;
      }

      if(hasUrlAction) {
         ratingModule.clickAction = (new ActionBuilder(actionType)).buildUrlAction(url, 1);
      }

      return ratingModule;
   }

   public static RatingModule buildDefaultRatingCard(Context context, Rating rating) {
      return buildRatingCard(context, rating, 0);
   }

   public static RatingModule buildScoreCard(float score, String sourceText) {
      RatingModule ratingModule = new RatingModule();
      ratingModule.setRatingText(RATING_FORMAT.format(score));
      ratingModule.setStarRating(RatingUtil.toStarRating(score));
      ratingModule.setSourceText(sourceText);
      return ratingModule;
   }

   public static boolean isValidRating(float score) {
      boolean valid;
      // Both bounds are inclusive, and NaN fails both comparisons, so it is rejected.
      if(score >= RatingUtil.MIN_RATING && score <= RatingUtil.MAX_RATING) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   public static int getRatingIconRes(Rating rating) {
      int iconRes;
      switch(rating.getFreshness()) {
      case 1:
         iconRes = R.drawable.ic_movies_fresh;
         break;
      case 2:
         iconRes = R.drawable.ic_movies_rotten;
         break;
      default:
         // 0 means no icon, and buildRatingCard skips setSourceIcon for it.
         iconRes = 0;
      }

      return iconRes;
   }
}
