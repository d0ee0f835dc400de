// Host stand-in (stubs/): the card decision factory that the host app gets from an extension part.
package com.google.android.velvet.actions;

public interface CardDecisionFactory {}
