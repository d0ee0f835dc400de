package com.google.research.reflection.proto;

import com.google.i.a.j;
import com.google.i.a.m;

public final class UsageRecord extends com.google.i.a.j {

  public String category = "";
  public long time = 0L;
  public String appTitle = "";
  public String packageName = "";
  public String activityName = "";
  public double latitude = 0D;
  public double longitude = 0D;
  public String action = "";
  public boolean wasForeground = false;
  public boolean wasCharging = false;
  public boolean wasIdle = false;
  public int duration = 0;
  public String deviceId = "";
  public int versionCode = 0;
  public int eventType = 0;
  public int batteryLevel = 0;
  public int networkType = 0;
  public int screenState = 0;
  public UsageSlot[] segments = UsageSlot.emptyArray();
  public UsageSlot[] extras = UsageSlot.emptyArray();

  public UsageRecord() {
    gzb = -1;
  }

  @Override
  public void a(com.google.i.a.b output) {
    // Fields are written in field-number order. time, appTitle, category, packageName and
    // activityName are always written; the other fields are skipped at their default values. sG()
    // must apply exactly the same conditions so its size matches these bytes.
    output.q(1, this.time);
    output.v(2, this.appTitle);
    // Compared by bit pattern, so -0.0 and NaN are written while only +0.0 is skipped.
    if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0D)) {
      output.d(3, this.latitude);
    }
    if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0D)) {
      output.d(4, this.longitude);
    }
    if (!this.action.equals("")) {
      output.v(5, this.action);
    }
    output.v(6, this.category);
    if (this.wasForeground != false) {
      output.ao(7, this.wasForeground);
    }
    if (this.wasCharging != false) {
      output.ao(8, this.wasCharging);
    }
    if (this.wasIdle != false) {
      output.ao(9, this.wasIdle);
    }
    if (this.duration != 0) {
      output.dr(10, this.duration);
    }
    if (!this.deviceId.equals("")) {
      output.v(11, this.deviceId);
    }
    if (this.versionCode != 0) {
      output.dr(12, this.versionCode);
    }
    output.v(13, this.packageName);
    output.v(14, this.activityName);
    if (this.eventType != 0) {
      output.dr(15, this.eventType);
    }
    if (this.batteryLevel != 0) {
      output.dr(16, this.batteryLevel);
    }
    if (this.networkType != 0) {
      output.dr(17, this.networkType);
    }
    if (this.screenState != 0) {
      output.dr(18, this.screenState);
    }
    // Null elements are skipped here and in sG() alike. Each element is written separately under
    // field 19.
    if ((this.segments != null) && (this.segments.length > 0)) {
      for (int i = 0; i < this.segments.length; i++) {
        UsageSlot element = this.segments[i];
        if (element != null) {
          output.b(19, element);
        }
      }
    }
    if ((this.extras != null) && (this.extras.length > 0)) {
      for (int i = 0; i < this.extras.length; i++) {
        UsageSlot element = this.extras[i];
        if (element != null) {
          output.b(20, element);
        }
      }
    }
    // Called last, after all fields of this record have been written.
    super.a(output);
  }

  @Override
  protected int sG() {
    // Each term mirrors a branch in a(); adding a field to one without the other makes the size
    // disagree with the output.
    int size = super.sG();
    size += com.google.i.a.b.t(1, this.time);
    size += com.google.i.a.b.w(2, this.appTitle);
    if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0D)) {
      size += com.google.i.a.b.e(3, this.latitude);
    }
    if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0D)) {
      size += com.google.i.a.b.e(4, this.longitude);
    }
    if (!this.action.equals("")) {
      size += com.google.i.a.b.w(5, this.action);
    }
    size += com.google.i.a.b.w(6, this.category);
    if (this.wasForeground != false) {
      size += com.google.i.a.b.ap(7, this.wasForeground);
    }
    if (this.wasCharging != false) {
      size += com.google.i.a.b.ap(8, this.wasCharging);
    }
    if (this.wasIdle != false) {
      size += com.google.i.a.b.ap(9, this.wasIdle);
    }
    if (this.duration != 0) {
      size += com.google.i.a.b.dw(10, this.duration);
    }
    if (!this.deviceId.equals("")) {
      size += com.google.i.a.b.w(11, this.deviceId);
    }
    if (this.versionCode != 0) {
      size += com.google.i.a.b.dw(12, this.versionCode);
    }
    size += com.google.i.a.b.w(13, this.packageName);
    size += com.google.i.a.b.w(14, this.activityName);
    if (this.eventType != 0) {
      size += com.google.i.a.b.dw(15, this.eventType);
    }
    if (this.batteryLevel != 0) {
      size += com.google.i.a.b.dw(16, this.batteryLevel);
    }
    if (this.networkType != 0) {
      size += com.google.i.a.b.dw(17, this.networkType);
    }
    if (this.screenState != 0) {
      size += com.google.i.a.b.dw(18, this.screenState);
    }
    if ((this.segments != null) && (this.segments.length > 0)) {
      for (int i = 0; i < this.segments.length; i++) {
        UsageSlot element = this.segments[i];
        if (element != null) {
          size += com.google.i.a.b.d(19, element);
        }
      }
    }
    if ((this.extras != null) && (this.extras.length > 0)) {
      for (int i = 0; i < this.extras.length; i++) {
        UsageSlot element = this.extras[i];
        if (element != null) {
          size += com.google.i.a.b.d(20, element);
        }
      }
    }
    return size;
  }

  /** Reads fields by tag until the input ends or an unknown field cannot be skipped. */
  public UsageRecord readFields(com.google.i.a.a input) {
    while (true) {
      int tag = input.cPH();
      // Each case equals the field number times 8 plus a low code from a(). For example, 8 = 1*8 +
      // 0 for time, 25 = 3*8 + 1 for latitude, and 154 = 19*8 + 2 for segments.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.time = input.cPK();
          break;
        case 18:
          this.appTitle = input.readString();
          break;
        case 25:
          this.latitude = input.readDouble();
          break;
        case 33:
          this.longitude = input.readDouble();
          break;
        case 42:
          this.action = input.readString();
          break;
        case 50:
          this.category = input.readString();
          break;
        case 56:
          this.wasForeground = input.cPO();
          break;
        case 64:
          this.wasCharging = input.cPO();
          break;
        case 72:
          this.wasIdle = input.cPO();
          break;
        case 80:
          this.duration = input.cPL();
          break;
        case 90:
          this.deviceId = input.readString();
          break;
        case 96:
          this.versionCode = input.cPL();
          break;
        case 106:
          this.packageName = input.readString();
          break;
        case 114:
          this.activityName = input.readString();
          break;
        case 120:
          this.eventType = input.cPL();
          break;
        case 128:
          this.batteryLevel = input.cPL();
          break;
        case 136:
          this.networkType = input.cPL();
          break;
        case 144:
          this.screenState = input.cPL();
          break;
        case 154: {
          int arrayLength = m.c(input, 154);
          // The new array keeps earlier elements and appends the new ones, so repeated occurrences
          // accumulate rather than replace.
          UsageSlot[] segments = new UsageSlot[arrayLength + ((this.segments == null) ? 0 : this.segments.length)];
          if (this.segments != null) {
            System.arraycopy(this.segments, 0, segments, 0, this.segments.length);
          }
          // Between elements, the next tag is consumed by the same call the loop uses to read
          // tags. After the last element that tag is left for the next pass of the while loop.
          for (int i = ((this.segments == null) ? 0 : this.segments.length); i < segments.length - 1; i++) {
            segments[i] = new UsageSlot();
            input.o(segments[i]);
            input.cPH();
          }
          segments[(segments.length - 1)] = new UsageSlot();
          input.o(segments[(segments.length - 1)]);
          this.segments = segments;
          break;
        }
        case 162: {
          int arrayLength = m.c(input, 162);
          UsageSlot[] extras = new UsageSlot[arrayLength + ((this.extras == null) ? 0 : this.extras.length)];
          if (this.extras != null) {
            System.arraycopy(this.extras, 0, extras, 0, this.extras.length);
          }
          for (int i = ((this.extras == null) ? 0 : this.extras.length); i < extras.length - 1; i++) {
            extras[i] = new UsageSlot();
            input.o(extras[i]);
            input.cPH();
          }
          extras[(extras.length - 1)] = new UsageSlot();
          input.o(extras[(extras.length - 1)]);
          this.extras = extras;
          break;
        }
        default:
          if (!m.b(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Always starts from a fresh record with default field values.
   */
  public static UsageRecord parseFrom(com.google.i.a.a input) {
    return new UsageRecord().readFields(input);
  }

  public j b(com.google.i.a.a input) {
    return readFields(input);
  }
}
