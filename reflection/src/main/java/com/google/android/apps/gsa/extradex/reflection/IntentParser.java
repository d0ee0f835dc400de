/*
 * Parses an intent URI string with no parse flags; if the string is not valid URI syntax it logs
 * the error and returns null, so callers must handle null.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.content.Intent;

import com.google.android.apps.gsa.shared.util.common.Logger;

import java.net.URISyntaxException;

class IntentParser {

    public Intent parseIntent(String uriString) {
        Intent intent;
        try {
            intent = Intent.parseUri(uriString, 0);
        } catch (URISyntaxException e) {
            Logger.error("FirstPageFilter", e, "Invalid intent URI %s", new Object[]{uriString});
            intent = null;
        }
        return intent;
    }
}
