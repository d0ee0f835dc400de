/*
 * Immutable pair of a string key and a float weight, both public.
 */
package com.google.android.apps.gsa.extradex.reflection;

public class WeightedKey {
    public final String key;
    public final float weight;

    public WeightedKey(String key, float weight) {
        this.key = key;
        this.weight = weight;
    }
}
