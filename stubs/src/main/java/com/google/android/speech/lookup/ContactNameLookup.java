// Host stand-in (stubs/): the host app's contact name lookup; only passed through.
package com.google.android.speech.lookup;

import android.content.ContentResolver;

public class ContactNameLookup {

  public ContactNameLookup(ContentResolver contentResolver, ContactsReader contactsReader) {}
}
