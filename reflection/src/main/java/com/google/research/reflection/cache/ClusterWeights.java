/*
 * Trains one weight vector per class against every class that violates the margin at once, not
 * against a single sampled rival. Each violation is scaled by the squared norms of both score rows
 * and the list is sorted in decreasing order. A common amount delta is then subtracted, so that
 * when the scaled violations add up to more than maxStep the total step is cut back to maxStep.
 * The violators move away from their own score rows and the true class moves toward its row by the
 * sum of those steps.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.IndexedValue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Weight vectors that are updated against all violating classes at once
public class ClusterWeights extends WeightVectors {
  ClusterWeights () {
  }

  public ClusterWeights(int numTypes, int dimension, float maxStep) {
    super(numTypes, dimension, maxStep);
  }

  // Compute positive slack variables
  float maxViolation(int truthIndex, float[][] scores, List violations) {
    // Fills violations with every other class whose loss 1 + its score - the true score is
    // positive, each divided by the sum of both rows' squared norms, and returns the largest raw
    // loss, or 0 when none is positive or the value is NaN.
    violations.clear();
    float truthValue = dot(scores[truthIndex], getVector(truthIndex));
    float normFactor = MapStreamUtil.sumOfSquares(scores[truthIndex]);
    float maxViolation = 0;
    for (int i = 0; i < getCount(); i++) {
      if (i != truthIndex) {
        float violation = 1.0f + dot(scores[i], getVector(i)) - truthValue;
        if (violation > 0) {
          violations.add(new IndexedValue( i, violation / (normFactor + MapStreamUtil.sumOfSquares(scores[i]))));
        }
        if (violation > maxViolation) {
          maxViolation = violation;
        }
      }
    }
    if (!(maxViolation > 0)) {
      return 0;
    }    
    return maxViolation;
  }

  @Override
  public float update(float[][] scores, int truthIndex) {
    List violations = new ArrayList();
    float maxViolation = maxViolation(truthIndex, scores, violations);
    if (maxViolation == 0.0) {
      return 0.0f;
    }

    // For iterative algorithm order is important, in decreasing order
    Collections.sort(violations, new Comparator() {
      public int compare (Object o1, Object o2){
        return compareValues((IndexedValue)o1, (IndexedValue)o2);
      }
     
      public int compareValues(IndexedValue a, IndexedValue b) {
        return Float.compare(b.value, a.value);
      }
    });
    // Finds the largest prefix k whose values stay above the running threshold; with maxStep 0.5
    // and sorted values [0.6, 0.3], the fill becomes 0.9, then 0.3 > (0.9 - 0.5) / 2 = 0.2, so k =
    // 2.
    float fill = ((IndexedValue) violations.get(0)).value;
    int k = 1;
    for (int j = 1; j < violations.size(); j++) {
      fill += ((IndexedValue) violations.get(j)).value; 
      if (((IndexedValue) violations.get(j)).value > (fill - getMaxStep()) / (j+1)) {
        k = j + 1;
      } else {
        fill -= ((IndexedValue)violations.get(j)).value;
        break;
      }
    }
    // Anti-sink condition (contraction constant is maxStep)
    float delta = (fill - getMaxStep()) / k;
    if (delta < 0) {
      delta = 0;
    }
    // Correct the weights
    fill = 0;
    for (int i = 0; i < violations.size(); i++) {
      ((IndexedValue)violations.get(i)).value -= delta;
      if (((IndexedValue)violations.get(i)).value > 0) {
        fill += ((IndexedValue)violations.get(i)).value;
        float[] violator = getVector(((IndexedValue)violations.get(i)).index);
        for (int j=0; j < getDimension(); j++) {
          violator[j] -= ((IndexedValue)violations.get(i)).value * scores[((IndexedValue)violations.get(i)).index][j];
        }
      }
    }
    float[] preferred = getVector(truthIndex);
    for (int i=0; i < scores[truthIndex].length; i++) {
      preferred[i] += fill*scores[truthIndex][i];
    }
    return maxViolation;
  }

}
