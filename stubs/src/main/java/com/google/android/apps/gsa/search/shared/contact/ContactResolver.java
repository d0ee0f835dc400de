// Host stand-in (stubs/): the host app's contact resolver; only passed through.
package com.google.android.apps.gsa.search.shared.contact;

public class ContactResolver {}
