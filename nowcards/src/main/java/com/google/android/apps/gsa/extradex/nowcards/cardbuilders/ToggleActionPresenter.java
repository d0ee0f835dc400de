/*
 * Inflates one of two ViewStubs in a card view, chosen by whether the ToggleItem is checked, and
 * fills the inflated TextView with the item's text; a checked item also inflates an overlay stub.
 * Of the constructor's arguments only the toggle item and card type are kept, and the card type
 * appears only in the log message.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.google.android.apps.gsa.shared.util.log.Logger;
import com.google.android.apps.gsa.sidekick.shared.helper.PresenterHelper;
import com.google.android.apps.sidekick.entries.ToggleItem;
import com.google.protos.now.RequestContext;

/**
 * Shows a card's toggle action in the stubs that the card's layout gives: the check stub when the
 * action is checked, the uncheck stub when it is not, each labelled with the action's text. A
 * checked action also lays the overlay over the card.
 */
public class ToggleActionPresenter {
    private final ToggleItem toggleAction;
    private final int cardType;

    public ToggleActionPresenter(Context context, RequestContext requestContext, ToggleItem toggleAction, int cardType, PresenterHelper services, LayoutInflater inflater) {
        this.toggleAction = toggleAction;
        this.cardType = cardType;
    }

    public void attach(View view, int checkStubId, int uncheckStubId, int overlayStubId) {
        boolean checked = this.toggleAction.isChecked();
        // Only the stub for the current state is looked up and inflated; the other stays
        // uninflated in the layout, as PresentersTest checks.
        ViewStub stub = (ViewStub) view.findViewById(checked ? checkStubId : uncheckStubId);
        if (stub == null) {
            // If the layout lacks the needed stub, a log line names the card type and nothing is
            // shown, not even the overlay.
            Logger.log("ToggleActionPresenter", "Toggle action stubs not defined for type: " + this.cardType);
            return;
        }
        ((TextView) stub.inflate()).setText(this.toggleAction.getText());
        ViewStub overlay = (ViewStub) view.findViewById(overlayStubId);
        // The overlay is optional: it is inflated only for a checked item whose layout provides
        // that stub.
        if (checked && overlay != null) {
            overlay.inflate();
        }
    }
}
