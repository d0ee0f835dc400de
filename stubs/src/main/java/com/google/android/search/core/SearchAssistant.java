// Host stand-in (stubs/): the host app's search assistant, which its core search services hand out.
package com.google.android.search.core;

public class SearchAssistant {}
