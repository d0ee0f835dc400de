// Host stand-in (stubs/): a table cell.
package com.google.protos.sidekick;

public class TableCell {
  public String text;
  public boolean bold;
  public int style;

  public TableCell setText(String text) { this.text = text; return this; }
  public TableCell setBold(boolean bold) { this.bold = bold; return this; }
  public TableCell setStyle(int style) { this.style = style; return this; }
}
