package com.google.research.reflection.proto;

import com.google.i.a.h;
import com.google.i.a.j;
import com.google.i.a.m;

public final class UsageSlot extends com.google.i.a.j {

  /**
   * Volatile, so a thread that sees the cache non-null also sees the fully built array.
   */
  private static volatile UsageSlot[] emptyCache;
  public int id = 0;
  public int count = 0;
  public int position = 0;

  /**
   * A zero-length array has no elements to change, so one shared instance serves as the default
   * for every record. The double check avoids locking once it exists.
   */
  public static UsageSlot[] emptyArray() {
    if (emptyCache == null) {
      synchronized (h.gza) {
        if (emptyCache == null) {
          emptyCache = new UsageSlot[0];
        }
      }
    }

    return emptyCache;
  }

  public UsageSlot() {
    gzb = -1;
  }

  @Override
  public void a(com.google.i.a.b output) {
    if (this.id != 0) {
      output.dr(1, this.id);
    }
    if (this.count != 0) {
      output.dr(2, this.count);
    }
    // position is always written, even at 0, unlike id and count.
    output.dr(3, this.position);
    super.a(output);
  }

  @Override
  protected int sG() {
    int size = super.sG();
    if (this.id != 0) {
      size += com.google.i.a.b.dw(1, this.id);
    }
    if (this.count != 0) {
      size += com.google.i.a.b.dw(2, this.count);
    }
    size += com.google.i.a.b.dw(3, this.position);
    return size;
  }

  /** Reads fields by tag until the input ends or an unknown field cannot be skipped. */
  public UsageSlot readFields(com.google.i.a.a input) {
    while (true) {
      int tag = input.cPH();
      switch (tag) {
        case 0:
          return this;
        // 8, 16 and 24 are fields 1, 2 and 3 times 8, matching a().
        case 8:
          this.id = input.cPL();
          break;
        case 16:
          this.count = input.cPL();
          break;
        case 24:
          this.position = input.cPL();
          break;
        default:
          if (!m.b(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  public j b(com.google.i.a.a input) {
    return readFields(input);
  }
}
