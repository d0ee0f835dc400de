// Host stand-in (stubs/): the action processor that the host app gets from an extension part.
package com.google.android.voicesearch.processing;

import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.base.Supplier;

public interface ActionProcessor {

  ProcessedAction process(Query query, ActionData actionData, Object request, Supplier input);
}
