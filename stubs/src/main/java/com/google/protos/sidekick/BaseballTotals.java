// Host stand-in (stubs/): a baseball team's runs, hits and errors.
package com.google.protos.sidekick;

public class BaseballTotals {
  public int runs;
  public int hits;
  public int errors;

  public int getRuns() { return runs; }
  public int getHits() { return hits; }
  public int getErrors() { return errors; }
}
