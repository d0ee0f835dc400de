// Host stand-in (stubs/): a table row.
package com.google.protos.sidekick;

public class TableRow {
  public TableCell[] cells;
}
