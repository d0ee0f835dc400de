/*
 * Pairs an int index with a float value and orders instances by value alone.
 */
package com.google.research.reflection.model;

public class IndexedValue implements Comparable {
    public float value;
    public int index;

    public IndexedValue(int index, float value) {
        this.index = index;
        this.value = value;
    }

    public IndexedValue copy() {
        return new IndexedValue(this.index, this.value);
    }

    public int compareByValue(IndexedValue another) {
        return Float.compare(this.value, another.value);
    }

    public Object clone() {
        return copy();
    }

    /**
     * Ordering uses Float.compare, so -0.0 sorts before 0.0 and NaN after every other value; an
     * argument that is not an IndexedValue throws ClassCastException.
     */
    public int compareTo(Object another) {
        return compareByValue((IndexedValue) another);
    }

    public String toString() {
        return new StringBuilder(27).append(this.index).append("=").append(this.value).toString();
    }
}
