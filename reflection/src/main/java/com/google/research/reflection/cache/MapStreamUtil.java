package com.google.research.reflection.cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers for float arrays and for streaming maps.
 *
 * Maps are streamed in this format:
 *   number of elements   int
 *   each element:  key   object
 *                  value object
 */
public class MapStreamUtil {
  /** Sums the square of float values. */
  public static float sumOfSquares(float[] weights) {
    // Float accumulation, so large arrays or values can round or overflow to Infinity; an empty
    // array gives 0.
    float sumOfSquares = 0;
    for (int i = 0; i < weights.length; i++) {
      sumOfSquares += weights[i] * weights[i];
    }
    return sumOfSquares;
  }

  /** Normalizes float values so they sum to 1. */
  public static void normalize (float[] weights) {
    float totalWeight = 0;
    for (int i = 0; i < weights.length; i++) {
      totalWeight += weights[i];
    }
    // A zero, negative or NaN total leaves the array as it is. Negative entries with a positive
    // total can give results outside [0, 1]. Example: {1, 3} becomes {0.25, 0.75}.
    if (totalWeight > 0) {
      for (int i = 0; i < weights.length; i++) {
        weights[i] = weights[i] / totalWeight;
      }
    }
  }

  /** Scales the value of each entry in the map using the given factor. */
  public static void scaleValues(HashMap<?, Float> values, float scaleFactor) {
    // Each value must be non-null, since unboxing a null throws NullPointerException.
    for (Map.Entry<?, Float> entry : values.entrySet()) {
      float modifiedValue = entry.getValue() * scaleFactor;
      entry.setValue(modifiedValue);
    }
  }

  /** Computes the value of base raised to a power, and scaled by a scaleFactor. */
  public static float scaledPower(float scaleFactor, float power, float base) {
    // Computed in double and narrowed once at the end. Example: scaledPower(2, 3, 0.5) = 2 * 0.125
    // = 0.25. A negative base with a non-integer power gives NaN.
    double result = Math.pow(base, power);
    return (float) (scaleFactor * result);
  }

  /**
   * Writes a map into data output stream.  Keys and values may be Integers, Longs, Floats,
   * Strings, HashMaps, int arrays or float arrays; other objects are skipped.
   */
  public static void writeMap(DataOutputStream dout, Map<?, ?> map) throws IOException {
    // The count covers every entry, including ones writeValue writes nothing for. An unsupported
    // key or value type therefore leaves a reader expecting more pairs than were written.
    dout.writeInt(map.size());
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      writeValue(dout, entry.getKey());
      writeValue(dout, entry.getValue());
    }
  }

  /**
   * Arrays are written as their length followed by the elements, matching readValue. Only HashMap
   * nests; other Map types and null write nothing. writeUTF throws when a string's encoding
   * exceeds 65535 bytes.
   */
  private static void writeValue(DataOutputStream dout, Object value) throws IOException {
    if (value instanceof Integer) {
      dout.writeInt((Integer) value);
    } else if (value instanceof Long) {
      dout.writeLong((Long) value);
    } else if (value instanceof Float) {
      dout.writeFloat((Float) value);
    } else if (value instanceof String) {
      dout.writeUTF((String) value);
    } else if (value instanceof HashMap<?, ?>) {
      writeMap(dout, (HashMap<?, ?>) value);
    } else if (value instanceof int[]) {
      int[] intArray = (int[]) value;
      dout.writeInt(intArray.length);
      for (int i = 0; i < intArray.length; i++) {
        dout.writeInt(intArray[i]);
      }
    } else if (value instanceof float[]) {
      float[] floatArray = (float[]) value;
      dout.writeInt(floatArray.length);
      for (int i = 0; i < floatArray.length; i++) {
        dout.writeFloat(floatArray[i]);
      }
    }
  }

  /**
   * Reads a map from the data input stream.
   *
   * @param keyType type of key objects: Integer, Long, Float, String, int[] or float[].
   * @param valueType type of value objects: Integer, Long, Float, String, int[] or float[].
   *     Other classes result in null keys or values.
   */
  public static HashMap readMap(DataInputStream din, Class<?> keyType, Class<?> valueType)
      throws IOException {
    // Key and value types must match what the writer used. A wrong type reads nothing and returns
    // null, so later reads go out of step. A repeated key keeps the last value, and a non-positive
    // size yields an empty map.
    HashMap<Object, Object> map = new HashMap<>();
    int size = din.readInt();
    for (int i = 0; i < size; i++) {
      map.put(readValue(din, keyType), readValue(din, valueType));
    }
    return map;
  }

  /**
   * Reads a map whose values are maps from the data input stream.
   *
   * @param keyType type of the outer map's keys.
   * @param valueType type of the inner maps' keys.
   * @param valueType2 type of the inner maps' values.
   * @param outerMap may be null. If provided, elements will be added to this map rather
   *     than instantiating a new map.
   */
  public static Map readMapInto(DataInputStream din, Class<?> keyType, 
                                      Class<?> valueType, Class<?> valueType2, Map<?, ?> outerMap)
                                    throws IOException {
    // Unchecked cast: outerMap must accept whatever keys and inner maps are read. Entries with an
    // outer key already present are replaced.
    Map<Object, Object> childOuterMap = (Map<Object, Object>) outerMap;
    if (outerMap == null) {
      childOuterMap = new HashMap<>();
    }
    int outerSize = din.readInt();
    for (int i = 0; i < outerSize; i++) {
      // Each inner map is read with readMap, so the stream must hold exactly two map levels.
      childOuterMap.put(readValue(din, keyType), 
                        readMap(din, valueType, valueType2));
    }
    return childOuterMap;
  }

  /**
   * Reads an object from the data input stream.
   *
   * @param valueType type of the object: Integer, Long, Float, String, int[] or float[].
   *     Any other type reads nothing and gives null.
   */
  private static Object readValue(DataInputStream din, Class<?> valueType)
      throws IOException {
    if (valueType == Integer.class) {
      return Integer.valueOf(din.readInt());
    } else if (valueType == Long.class) {
      return Long.valueOf(din.readLong());
    } else if (valueType == Float.class) {
      return Float.valueOf(din.readFloat());
    } else if (valueType == String.class) {
      return din.readUTF();
    } else if (valueType == int[].class) {
      // A negative length read from the stream throws NegativeArraySizeException.
      int intArraySize = din.readInt();
      int[] intArray = new int[intArraySize];
      for (int j = 0; j < intArraySize; ++j) {
        intArray[j] = din.readInt();
      }
      return intArray;
    } else if (valueType == float[].class) {
      int floatArraySize = din.readInt();
      float[] floatArray = new float[floatArraySize];
      for (int j = 0; j < floatArraySize; ++j) {
        floatArray[j] = din.readFloat();
      }
      return floatArray;
    }
    return null;
  }

  /** Drops the entry at oldKey and moves the value stored at newKey, if any, to oldKey. */
  public static void remapKey(Map map, Integer oldKey, Integer newKey) {
    if (map.isEmpty()) {
      return;
    }
    // The old entry is removed before the move. If newKey has no value, oldKey ends up absent.
    map.remove(oldKey);
    if (newKey != null && oldKey != newKey) {
      Object existingValue = map.remove(newKey);
      // A null stored at newKey is removed but not moved to oldKey.
      if (existingValue != null) {
        map.put(oldKey, existingValue);
      }
    }
  }
}
