// Host stand-in (stubs/): a table module.
package com.google.android.apps.sidekick.modules;

import com.google.protos.sidekick.Table;

public class TableModule {
  public Table table;
  public int columnWidth;
  public int margin;

  public TableModule setColumnWidth(int columnWidth) { this.columnWidth = columnWidth; return this; }
  public TableModule setMargin(int margin) { this.margin = margin; return this; }
}
