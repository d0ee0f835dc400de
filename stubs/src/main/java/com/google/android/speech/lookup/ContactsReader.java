// Host stand-in (stubs/): the host app's contacts reader; only passed through.
package com.google.android.speech.lookup;

import android.content.ContentResolver;

public class ContactsReader {

  public ContactsReader(ContentResolver contentResolver) {}
}
