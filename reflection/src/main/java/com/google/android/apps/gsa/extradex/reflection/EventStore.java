/*
 * Keeps one UsageModel per client id in memory and persists them to a single model file. addEvent
 * appends the event to the EventLogStore before teaching the client's model, so the log can
 * rebuild the models later. flush writes the models and then the blocked keys, and loadModel reads
 * them in that same order. setModelFile must be called before flush, loadModel, clearModel,
 * rebuildModel, saveEvent or clearAll, since each uses modelFile.
 */
package com.google.android.apps.gsa.extradex.reflection;

import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.research.reflection.cache.AdaptiveCache;
import com.google.research.reflection.cache.MapStreamUtil;
import com.google.research.reflection.cache.UsageModel;
import com.google.research.reflection.model.CalendarEvent;
import com.google.research.reflection.model.EventConverter;
import com.google.research.reflection.proto.UsageRecord;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One UsageModel per client id, kept in the model file, taught from the events that it logs into
 * the EventLogStore. Blocked keys are kept out of a client's candidates, and saved with the models.
 */
public class EventStore {
    private final EventLogStore eventLogStore;
    private final HashMap<String, UsageModel> models = new HashMap<>();
    /** Each client's blocked keys, mapped to 1: MapStreamUtil streams nested maps, not sets. */
    private final HashMap<String, HashMap<String, Integer>> blocked = new HashMap<>();
    private File modelFile;

    public EventStore(EventLogStore eventLogStore) {
        this.eventLogStore = eventLogStore;
    }

    public void setModelFile(File modelFile) {
        this.modelFile = modelFile;
    }

    public void addEvent(String clientId, CalendarEvent event) {
        eventLogStore.appendEvent(eventLogStore.toEvent(clientId, event));
        learn(clientId, event);
    }

    private void learn(String clientId, CalendarEvent event) {
        // A client's model is created with an AdaptiveCache predictor on its first event; the
        // event is then recorded before the predictor is updated.
        UsageModel model = models.get(clientId);
        if (model == null) {
            model = new UsageModel(new AdaptiveCache());
            models.put(clientId, model);
        }
        model.recordEvent(event);
        model.updatePredictor(event);
    }

    public void flush() {
        try (DataOutputStream out = new DataOutputStream(
                new BufferedOutputStream(new FileOutputStream(modelFile)))) {
            // Models first, blocked map second; loadModel reads in this order, so the two must
            // change together.
            UsageModel.saveModels(out, models);
            MapStreamUtil.writeMap(out, blocked);
        } catch (IOException e) {
            Logger.error("EventStore", e, "Failed to write the models", new Object[0]);
        }
    }

    public void loadModel() {
        if (!modelFile.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(
                new BufferedInputStream(new FileInputStream(modelFile)))) {
            UsageModel.loadModels(in, models);
            MapStreamUtil.readMapInto(in, String.class, String.class, Integer.class, blocked);
        } catch (IOException e) {
            // On failure only the models are cleared; the blocked map keeps whatever it held or
            // had read.
            Logger.error("EventStore", e, "Failed to read the models", new Object[0]);
            models.clear();
        }
    }

    public void clearModel() {
        models.clear();
        modelFile.delete();
    }

    /** Teaches new models the logged events, a record's packageName being its client id. */
    public void rebuildModel() {
        // Records are added to the models already in memory.
        for (UsageRecord record : eventLogStore.loadEvents()) {
            learn(record.packageName, EventConverter.convert(record));
        }
        flush();
    }

    /** The client's keys, scored by its model for the event, best first. */
    public List<WeightedKey> getCandidates(String clientId, CalendarEvent event) {
        List<WeightedKey> candidates = new ArrayList<>();
        UsageModel model = models.get(clientId);
        if (model == null) {
            return candidates;
        }
        float[] scores = model.predict(event.getCalendar(), event.getLatitude(), event.getLongitude(),
                event.getScore(), event.getPriority());
        // A client with no blocked keys gets an empty map, so nothing is filtered.
        Map<String, Integer> blockedKeys = blocked.getOrDefault(clientId, new HashMap<>());
        for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) model.getIdsByKey()).entrySet()) {
            if (!blockedKeys.containsKey(entry.getKey())) {
                // Each key's id indexes the score array, e.g. ids a→0 and c→1 with scores {0.2,
                // 0.7} give c at 0.7 then a at 0.2 after the descending sort.
                candidates.add(new WeightedKey(entry.getKey(), scores[entry.getValue()]));
            }
        }
        candidates.sort((first, second) -> Float.compare(second.weight, first.weight));
        return candidates;
    }

    /** Blocks the key for this client, and saves it with the models. */
    public void saveEvent(String clientId, String data) {
        // Blocking the same key twice leaves one entry; every call rewrites the whole model file.
        blocked.computeIfAbsent(clientId, id -> new HashMap<>()).put(data, 1);
        flush();
    }

    public void clearAll() {
        clearModel();
        blocked.clear();
        // Long.MAX_VALUE as the cutoff selects every listed log file; the blocked map is cleared
        // only in memory, since clearModel has already deleted the file.
        EventLogStore.deleteFilesBefore(Long.MAX_VALUE, eventLogStore.listLogFiles());
    }
}
