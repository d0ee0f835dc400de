package com.google.android.apps.gsa.extradex.secondscreen;

import com.google.android.apps.gsa.shared.util.concurrent.NamedTask;

class StartTask extends NamedTask {
    final SecondScreenManager owner;

    StartTask(SecondScreenManager manager, String name) {
        super(name);
        owner = manager;
    }

    // Starts the owner's controller and clears the pending task reference.
    public void run() {
        owner.controller.start();
        // Cleared only after start() returns; if start() throws, the pending reference stays set.
        owner.pendingStartTask = null;
    }
}
