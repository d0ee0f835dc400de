// Host stand-in (stubs/): one period's scores, first team first.
package com.google.protos.sidekick;

public class PeriodScore {
  public String[] scores = {};
  public Integer periodNumber;

  public boolean hasPeriodNumber() { return periodNumber != null; }
  /**
   * Unboxing a null periodNumber throws NullPointerException in this stub, where a protobuf getter
   * gives 0 for an unset field.
   */
  public int getPeriodNumber() { return periodNumber; }
}
