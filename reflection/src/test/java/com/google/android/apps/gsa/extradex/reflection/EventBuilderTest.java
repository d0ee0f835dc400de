/*
 * Checks under Robolectric shadows that EventBuilder fills a CalendarEvent's coordinates from a
 * last-known location and its score and priority from the GSM cell location. Two providers report
 * fixes, network at time 1000 and GPS at time 2000. The expected 48.85 and 2.35 belong to the
 * later GPS fix, so the assertions show which one the builder picks.
 */
package com.google.android.apps.gsa.extradex.reflection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.google.android.gms.common.api.q;
import com.google.android.gms.location.f;
import com.google.research.reflection.model.CalendarEvent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventBuilderTest {

  @Test
  public void fillsLocationAndCell() {
    Context context = RuntimeEnvironment.getApplication();
    Location old = new Location(LocationManager.NETWORK_PROVIDER);
    old.setLatitude(1);
    old.setTime(1000);
    Location newest = new Location(LocationManager.GPS_PROVIDER);
    newest.setLatitude(48.85);
    newest.setLongitude(2.35);
    newest.setTime(2000);
    LocationManager locationManager = context.getSystemService(LocationManager.class);
    shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, old);
    shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, newest);
    GsmCellLocation cell = new GsmCellLocation();
    // The test expects the cid 4021 to become the event's score and the lac 310 its priority.
    cell.setLacAndCid(310, 4021);
    TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
    shadowOf(telephonyManager).setCellLocation(cell);

    EventBuilder builder = new EventBuilder(new LocationProvider(new q(context), new f()),
        new CellLocationSource(telephonyManager));
    // The event name is not checked; only location and cell fields are asserted.
    CalendarEvent event = builder.buildEvent(Calendar.getInstance(), "/app/a/A");
    assertEquals(48.85, event.getLatitude(), 0);
    assertEquals(2.35, event.getLongitude(), 0);
    assertEquals(4021, event.getScore());
    assertEquals(310, event.getPriority());
  }
}
