/*
 * Combines several submodels into one score per event type, with one learned weight vector per
 * type. predict asks each submodel for scores and stacks them into a type-by-submodel matrix. It
 * scales that matrix to unit norm and takes each type's dot product with its weight vector.
 * recordEvent grows the weight vectors when an unseen name arrives, or trains them on the known
 * type once two or more exist, and then always forwards the event to every submodel. The scores,
 * weighted and buffer arrays are sized from the cluster count and are reallocated whenever that
 * count changes or is loaded.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;

public class AdaptiveCache extends EnsemblePredictor {

  public ClusterWeights clusters;
  /**
   * Rows are event type ids and columns are submodels, so scores[type][i] is submodel i's score
   * for that type; weighted keeps the per-term products from predict, and buffer takes one
   * submodel's output at a time.
   */
  public float[][] scores;
  public float[][] weighted;
  public float[] buffer;
  public static float learningRate = 0.5f;

  @Override
  public float[] predict(float[] output, Calendar date, double latitude, double longitude, int score, int priority) {
    computeScores(date, latitude, longitude, score, priority, scores);
    normalize(scores);
    for (Integer eventType : (Collection<Integer>) getOwner().getIdsByKey().values()) {
       // With fewer than two weight vectors nothing has been learned to rank types against each
       // other, so every known type gets the same score of 1.
       if (clusters.getCount() < 2) {
         output[eventType] = 1.0f;
         continue;
       }
       output[eventType] = 0f;
       float[] params = clusters.getVector(eventType);
       // The result is the dot product of the normalized score row with the type's weight vector;
       // for the row [0.6, 0.8] and weights [1, 0.5] it is 0.6 + 0.4 = 1.0.
       for (int i = 0 ; i < scores[0].length; i++) {
         weighted[eventType][i] = scores[eventType][i] * params[i];
         output[eventType] += weighted[eventType][i];
       }
    }
    return output;
  }

  public float[][] computeScores(Calendar date, double latitude, double longitude, int score, int priority, float[][] stackedScores) {
    int numFeatures = predictors.length;
    for (int i = 0; i < numFeatures; i++) {
       // Cleared before each submodel so that a type the submodel leaves untouched reads as 0
       // rather than as the previous submodel's value.
       Arrays.fill(buffer, 0.0f);
       predictors[i].predict(buffer, date, latitude, longitude, score, priority);
       for (Integer eventType : (Collection<Integer>) getOwner().getIdsByKey().values()) {
         stackedScores[eventType][i] = buffer[eventType];
       }
    }
    return stackedScores;
  }

  @Override
  public void recordEvent(CalendarEvent event) {
    int numFeatures = predictors.length;
    Integer type = (Integer) getOwner().getIdsByKey().get(event.getEventName());
    if (type == null) {
       // The owner has not yet given this name an id, so its current size is the id it will
       // receive; addVector throws unless this equals the vector count, which keeps the owner's
       // ids and the cluster vectors in step.
       int newId = getOwner().getIdsByKey().size();
       if (clusters == null) {
         clusters = new ClusterWeights(1, numFeatures, learningRate);
         scores = new float[clusters.getCount()][clusters.getDimension()];
         weighted = new float[scores.length][scores[0].length];
         buffer = new float[clusters.getCount()];
       } else {
         clusters.addVector(newId);
         scores = new float[clusters.getCount()][clusters.getDimension()];
         weighted = new float[scores.length][scores[0].length];
         buffer = new float[clusters.getCount()];
       }
    }  else {
      // Training needs at least two types, because the update ranks the true type against the
      // others.
      if (clusters.getCount() >= 2) {
        computeScores(event.getCalendar(), event.getLatitude(), event.getLongitude(), event.getScore(), event.getPriority(), scores);
        normalize(scores);
        clusters.update(scores, type);
      }
    }
    // Update submodels
    for (BasePredictor predictor : predictors) {
      // Submodels see the event only after the cluster bookkeeping, so a new type already has a
      // weight vector and correctly sized arrays when they record it.
      predictor.recordEvent(event);
    }
  }

  public void normalize(float[][] stackedScores) {
    float norm = 0;
    // Divides the whole matrix by one norm taken over all known type rows: rows [3, 0] and [0, 4]
    // give norm 5 and become [0.6, 0] and [0, 0.8].
    for (int j = 0; j < getOwner().getIdsByKey().size(); j++) {
       norm += MapStreamUtil.sumOfSquares(stackedScores[j]);
    }
    norm = (float)Math.sqrt(norm);
    for (int j = 0; j < getOwner().getIdsByKey().size(); j++) {
      for (int k = 0; k < stackedScores[j].length; k++) {
        stackedScores[j][k] /= norm;
      }
    }
  }

  @Override
  public void save(DataOutputStream out) throws IOException {
    super.save(out);
    // A boolean flag comes before the cluster data so load can tell whether any follows.
    if (clusters != null) {
      out.writeBoolean(true);
      clusters.save(out);
    } else {
      out.writeBoolean(false);
    }
  }

  @Override
  public void load(DataInputStream in) throws IOException {
    super.load(in);
    // When the flag is false, the fields keep whatever they held before the call.
    if (in.readBoolean()) {
      clusters = new ClusterWeights();
      clusters.load(in);
      scores = new float[clusters.getCount()][clusters.getDimension()];
      weighted = new float[scores.length][scores[0].length];
      buffer = new float[clusters.getCount()];
    }
  } 

  @Override
  public void remapItem(Integer toId, Integer fromId, String name) {
    // A null toId means a plain deletion, and this class then changes nothing beyond what the call
    // leaves unchanged here.
    if (toId != null) {
      super.remapItem(toId, fromId, name);
      // This class must delete and move an entry of the clusters to keep compatible
      // Accordingly, the keys don't need to be modified (we must create the new key before adding event)
      // New key must point to the old id
      if (fromId != clusters.getCount() - 1) {
        // Only the last id may be moved, because removeVector fills toId's place with the last
        // vector.
        throw new RuntimeException("Invalid params for deletion and filling");
      }
      // Update our class identifiers and storage
      clusters.removeVector(toId);
      scores = new float[clusters.getCount()][clusters.getDimension()];
      weighted = new float[scores.length][scores[0].length];
      buffer = new float[clusters.getCount()];
    }
  }
}
