/*
 * Starts the SecondScreenController by queuing a task on the TaskRunner, with at most one start
 * pending at a time. It also filters a card list down to the cards CardTypeFilter accepts. start
 * and StartTask share pendingStartTask: start sets it and queues the task, and the task's clearing
 * of it lets a later start queue again.
 */
package com.google.android.apps.gsa.extradex.secondscreen;

import com.google.android.apps.gsa.secondscreen.SecondScreenController;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Starts the second screen's controller on the host's task runner, and picks the typed cards out
 * of the host's cards.
 */
public class SecondScreenManager {
    final SecondScreenController controller;
    private final TaskRunner taskRunner;
    // Set while a start waits on the task runner; StartTask clears it once the controller started.
    volatile StartTask pendingStartTask;

    public SecondScreenManager(SecondScreenController controller, TaskRunner taskRunner) {
        this.controller = controller;
        this.taskRunner = taskRunner;
    }

    // A call while a start is still pending does not queue a second one.
    public synchronized void start() {
        // The check and the assignment happen under the manager's lock, so two racing calls cannot
        // both queue a task.
        if (pendingStartTask == null) {
            pendingStartTask = new StartTask(this, "Start second screen");
            taskRunner.runTask(pendingStartTask);
        }
    }

    public List typedCards(List cards) {
        // Iterables.filter gives a lazy view, so it is copied into a new ArrayList; later changes
        // to cards do not show in the result.
        return Lists.newArrayList(Iterables.filter(cards, new CardTypeFilter(this)));
    }
}
