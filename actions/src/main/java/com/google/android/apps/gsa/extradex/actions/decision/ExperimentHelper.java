/*
 * Both fields are final and set only in the constructor, so one instance can be shared by every
 * component that takes it.
 */
package com.google.android.apps.gsa.extradex.actions.decision;

import android.content.Context;

import com.google.android.apps.gsa.shared.util.ExperimentNameStrategy;

/** Holds the context and the experiment names for the decision and processing components. */
public class ExperimentHelper {

  private final Context context;
  private final ExperimentNameStrategy experimentNameStrategy;

  public ExperimentHelper(Context context, ExperimentNameStrategy experimentNameStrategy) {
    this.context = context;
    this.experimentNameStrategy = experimentNameStrategy;
  }
}
