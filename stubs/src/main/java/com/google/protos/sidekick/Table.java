// Host stand-in (stubs/): a table: header cells and body rows.
package com.google.protos.sidekick;

public class Table {
  public TableCell[] headerCells;
  public TableRow[] rows;
}
