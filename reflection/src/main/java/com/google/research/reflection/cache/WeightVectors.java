/*
 * Holds one weight vector of fixed dimension per class id, kept densely from 0 to count - 1.
 * update takes a single training step: it picks a random other class and, if the margin between
 * the two is violated, moves the true class toward its score row and the other away from its row.
 * addVector only appends at the end, and removeVector fills the gap with the last vector, so ids
 * stay dense. save writes dimension, maxStep, the count and then every vector's floats in order,
 * and load reads them back in that order.
 */
package com.google.research.reflection.cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class WeightVectors {
   private ArrayList vectors;

  private int dimension;
  private float maxStep;

  public WeightVectors() {
  }

  public WeightVectors(int numTypes, int dimension, float maxStep) {
    this.dimension = dimension;
    this.maxStep = maxStep;
    initVectors(numTypes);
  }

  void initVectors(int numTypes) {
     vectors = new ArrayList(200);
     for (int i = 0; i < numTypes; i++) {
       float[] vector = new float[dimension];
       Arrays.fill(vector, 0.0f);
       vectors.add(vector);
     }
  }

  public float dot(float[] a, float[] b) {
    float sum = 0;
    for (int i = 0; i < a.length; i++) {
      sum += a[i]*b[i];
    }
    return sum;
  }

  /**
   * Draws uniformly until the draw differs from truthIndex, so it needs at least two vectors to
   * finish.
   */
  int randomOther(int truthIndex) {
    int n = getCount();
    int otherIndex;
    do {
      otherIndex = (int)(Math.random() * n);
    } while (truthIndex == otherIndex);
    return otherIndex;
  }

  // Pick a random neuron and attempt adjustments
  public float update(float scores[][], int truthIndex) {
    float truthValue = dot(scores[truthIndex], (float[]) vectors.get(truthIndex));
    int otherIndex = randomOther(truthIndex);
    float otherValue = dot(scores[otherIndex], (float[]) vectors.get(otherIndex));
    float violation = 1 - truthValue + otherValue;
    if (!(violation > 0.0)) {
      return 0.0f;
    }

    float preferred[] = scores[truthIndex];
    float preferredDotProduct = MapStreamUtil.sumOfSquares(preferred);
    float other[] = scores[otherIndex];
    float otherDotProduct = MapStreamUtil.sumOfSquares(other);
    float normFactor = otherDotProduct + preferredDotProduct;
    // Two all-zero rows would make the divisor 0, so a small floor is used instead.
    if (normFactor == 0.0) {
      normFactor = 1e-4f;
    }
    // For example, a violation of 1.2 with squared norms adding to 0.8 gives 1.5, which is then
    // cut to maxStep, say 0.5.
    float step = (float)(violation/normFactor);
    if (step > maxStep) {
      step = maxStep;
    }
    float[] w1 = (float[]) vectors.get(truthIndex);
    float[] x1 = scores[truthIndex];
    float[] w2 = (float[]) vectors.get(otherIndex);
    float[] x2 = scores[otherIndex];
    for (int i = 0; i < dimension; i++) {
      w1[i] += x1[i] * step;
      w2[i] -= x2[i] * step;
    }
    return violation;
  }

  /**
   * Every vector is written with exactly dimension floats, which is the length load uses to read
   * each one back.
   */
  public void save(DataOutputStream out) throws IOException {
     out.writeInt(dimension);
     out.writeFloat(maxStep);
     int n = vectors.size();
     out.writeInt(n);
     for (int i = 0; i < n; i++) {
       float[] w = (float[]) vectors.get(i);
       for (int j = 0; j < dimension; j++) {
         out.writeFloat(w[j]);
       }
     }
  }

  public void load(DataInputStream in) throws IOException {
     dimension = in.readInt();
     maxStep = in.readFloat();
     vectors = new ArrayList(200);
     int n = in.readInt();
     for (int i = 0; i < n; i++) {
       float[] vector = new float[dimension];
       vectors.add(vector);
       for (int j = 0; j < dimension; j++) {
         vector[j] = in.readFloat();
       }
     }
  }


  public void addVector(int newId) {
    if (newId != vectors.size()) {
      throw new RuntimeException("class id invalid: " + newId + " != param size:" + vectors.size());
    }
    float[] vector = new float[dimension];
    Arrays.fill(vector, 0.0f);
    vectors.add(vector);
  }

  public void removeVector(int id) {
    if (vectors.isEmpty()) {
      return;
    }
    // With four vectors, removing id 1 moves vector 3 into index 1 and leaves three vectors;
    // removing the last id just drops it, and an empty list is left alone.
    int fill = vectors.size() - 1;
    if (id == fill) {
      vectors.remove(id);
    } else {
      vectors.set(id, vectors.get(fill));
      vectors.remove(fill);
    }              
  }

  public int getCount() {
     return vectors.size();
  }

  public int getDimension() {
     return dimension;
  }

  public float getMaxStep() {
     return maxStep;
  }

  public float[] getVector(int index) {
    return (float[]) vectors.get(index);
  }

}
