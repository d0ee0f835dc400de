/*
 * Copies the current serving cell's identifiers from the TelephonyManager into a CalendarEvent.
 * The cell or base station ID goes into the score field, and the area or network ID goes into the
 * priority field.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.google.research.reflection.model.CalendarEvent;

public class CellLocationSource {
    private TelephonyManager telephonyManager;

    public CellLocationSource(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public void fillCellInfo(CalendarEvent calendarEvent) {
        // A null result matches neither branch below, and so does a location of any other type, so
        // the event keeps whatever values it already had.
        CellLocation cellLocation = this.telephonyManager.getCellLocation();
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            calendarEvent.setScore(gsmCellLocation.getCid());
            calendarEvent.setPriority(gsmCellLocation.getLac());
        } else if (cellLocation instanceof CdmaCellLocation) {
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
            calendarEvent.setScore(cdmaCellLocation.getBaseStationId());
            calendarEvent.setPriority(cdmaCellLocation.getNetworkId());
        }
    }
}
