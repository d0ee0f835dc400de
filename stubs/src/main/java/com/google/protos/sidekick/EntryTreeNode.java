// Host stand-in (stubs/): a node of the entry tree: its group entry.
package com.google.protos.sidekick;

public class EntryTreeNode {
  public Entry groupEntry;
}
