/*
 * Handles client reflection events. sendEvent queues each event on the TaskRunner, and the task
 * runs dispatch while holding this handler's monitor, so dispatch calls never overlap. Command 0
 * records an app launch, 1 builds and saves up to 12 ranked predictions, 2 hands data to the event
 * store, and 3 wipes caches and stored events. When an EventLogger is present, launches are
 * logged, and a Profile records how the filters sorted each candidate.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.os.Bundle;

import com.google.android.apps.gsa.reflection.ReflectionEventHandler;
import com.google.android.apps.gsa.reflection.proto.Attribute;
import com.google.android.apps.gsa.reflection.proto.EventRecord;
import com.google.android.apps.gsa.reflection.proto.Identity;
import com.google.android.apps.gsa.reflection.proto.Profile;
import com.google.android.apps.gsa.shared.util.common.Logger;
import com.google.android.apps.gsa.shared.util.concurrent.NamedTask;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.research.reflection.model.CalendarEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ReflectionHandler implements ReflectionEventHandler {
  private final TaskRunner taskRunner;
  private final EventStore eventStore;
  private final EventBuilder eventFactory;
  private final BlockFilter blockFilter;
  private final PathFilter packageFilter;
  private final AppSource appSource;
  private final PredictionSaver predictionStore;
  private final CacheCleaner cacheCleaner;
  /**
   * May be null; every use is guarded, which makes logging and profile bookkeeping optional.
   */
  private final EventLogger eventLogger;

  public ReflectionHandler(
      TaskRunner taskRunner,
      EventStore eventStore,
      EventBuilder eventFactory,
      BlockFilter blockFilter,
      PathFilter packageFilter,
      AppSource appSource,
      PredictionSaver predictionStore,
      CacheCleaner cacheCleaner,
      EventLogger eventLogger) {
    this.taskRunner = taskRunner;
    this.eventStore = eventStore;
    this.eventFactory = eventFactory;
    this.blockFilter = blockFilter;
    this.packageFilter = packageFilter;
    this.appSource = appSource;
    this.predictionStore = predictionStore;
    this.cacheCleaner = cacheCleaner;
    this.eventLogger = eventLogger;
  }

  @Override
  public void sendEvent(final String clientId, final int cmd, final String data, final Bundle extras) {
    this.taskRunner.runTask(new NamedTask("Reflection sendEvent", 2, 8) {
      @Override
      public void run() { synchronized (ReflectionHandler.this) { dispatch(clientId, cmd, data, extras); } }
    });
  }

  final void dispatch(final String clientId, final int cmd, final String data, Bundle extras) {
    // Any other command value is ignored.
    switch (cmd) {
      case 0: // launch
        recordLaunch(clientId, data, extras);
        break;
      case 1: // predict
        sendPredictions(clientId);
        break;
      case 2: // block
        eventStore.saveEvent(clientId, data);
        break;
      case 3: // reset
        cacheCleaner.clearAll();
        eventStore.clearAll();
        break;
    }
  }

  private void recordLaunch(String clientId, String data, Bundle extras) {
    // Null data records nothing and ignores the extras.
    if (data == null) {
      Logger.w("ReflectionSrvHandler", "Empty event string", new Object[0]);
    } else {
      // The same Calendar stamps both the stored event and the log record, so their times agree.
      Calendar now = Calendar.getInstance();
      eventStore.addEvent(clientId, eventFactory.buildEvent(now, data));
      eventStore.flush();
      if (eventLogger != null) {
        EventRecord logEvent = new EventRecord();
        logEvent.name = "app_launch";
        logEvent.timestamp = now.getTimeInMillis();
        // Each extra that is present maps container to title, container_page to subtitle,
        // sub_container to category and sub_container_page to description. Without extras, no
        // identity is attached.
        if (extras != null) {
          Identity identity = new Identity();
          String container = extras.getString("container");
          if (container != null) {
            identity.title = container;
          }
          String containerPage = extras.getString("container_page");
          if (containerPage != null) {
            identity.subtitle = containerPage;
          }
          String subContainer = extras.getString("sub_container");
          if (subContainer != null) {
            identity.category = subContainer;
          }
          String subContainerPage = extras.getString("sub_container_page");
          if (subContainerPage != null) {
            identity.description = subContainerPage;
          }
          logEvent.identity = identity;
        }
        eventLogger.log(logEvent);
      }
    }
  }

  private void sendPredictions(String clientId) {
    CalendarEvent event = eventFactory.buildEvent(Calendar.getInstance(), "unknown");
    // Both stay null without a logger, which tells buildPredictions to skip all profile
    // bookkeeping.
    EventRecord logEvent = null;
    Profile profile = null;
    if (eventLogger != null) {
      logEvent = new EventRecord();
      logEvent.name = "prediction_update";
      Calendar now = Calendar.getInstance();
      logEvent.timestamp = now.getTimeInMillis();
      profile = new Profile();
      logEvent.profile = profile;
    }

    ArrayList<WeightedKey> predictions = buildPredictions(clientId, event, profile);
    predictionStore.savePredictions(predictions);
    if (logEvent != null) {
      // Logged after buildPredictions has filled the profile.
      eventLogger.log(logEvent);
    }
  }

  // Retrieve a ordered list of candidates from the event store and apply filters.
  private ArrayList<WeightedKey> buildPredictions(String clientId, CalendarEvent event, Profile profile) {
    int num = 12;
    ArrayList<WeightedKey> list = new ArrayList<WeightedKey>(num);
    List<Attribute> profileAttrs = null;
    List<Attribute> tags = null;
    List<Attribute> weights = null;
    List<Attribute> scores = null;
    blockFilter.reset();
    if (profile != null) {
      profileAttrs = new ArrayList<>();
      tags = new ArrayList<>();
      weights = new ArrayList<>();
      scores = new ArrayList<>();
    }

    List<WeightedKey> candidates = eventStore.getCandidates(clientId, event);
    // tags gets every candidate examined, scores those the package filter rejects, weights those
    // the block filter rejects, and profileAttrs those accepted. Candidates after the twelfth
    // acceptance are not examined.
    for (WeightedKey weighted : candidates) {
      String key = weighted.key;
      Attribute attr = null;
      if (tags != null) {
        attr = new Attribute();
        attr.label = key;
        attr.weight = weighted.weight;
        tags.add(attr);
      }
      // The package filter is checked first, so a key failing both filters lands only in scores.
      if (!packageFilter.accept(key)) {
        if (attr != null) {
          scores.add(attr);
        }
        continue;
      }
      if (!blockFilter.accept(key)) {
        if (attr != null) {
          weights.add(attr);
        }
        continue;
      }
      if (attr != null) {
        profileAttrs.add(attr);
      }
      list.add(weighted);
      if (list.size() >= num) {
        break;
      }
    }

    // Number of predictions taken from the event store; the rest come from the app list.
    int notesLength = list.size();

    // The first pass takes only apps that both filters accept. The second pass lets apps rejected
    // by the block filter fill any slots still open.
    PathFilter conjFilter = new ConjunctionFilter(blockFilter, packageFilter);
    fillFromApps(list, conjFilter, num);
    // Then fill with apps that only need to pass the package filter.
    fillFromApps(list, packageFilter, num);

    if (profile != null) {
      int total = list.size();
      // Entries from notesLength onward came from the app source. For example, 9 accepted
      // candidates plus 3 apps give total 12, and notes holds attributes[9..12).
      for (int i = notesLength; i < total; i++) {
        WeightedKey predicted = list.get(i);
        Attribute score = new Attribute();
        score.label = predicted.key;
        score.weight = predicted.weight;
        profileAttrs.add(score);
      }
      profile.attributes = profileAttrs.toArray(new Attribute[profileAttrs.size()]);
      profile.tags = tags.toArray(new Attribute[tags.size()]);
      profile.scores = scores.toArray(new Attribute[scores.size()]);
      profile.weights = weights.toArray(new Attribute[weights.size()]);
      profile.notes = Arrays.copyOfRange(profile.attributes, notesLength, total);
    }
    return list;
  }

  private void fillFromApps(ArrayList<WeightedKey> predictions, PathFilter filter, int num) {
		// Iterate through list of apps and append into predictions list.
		if (predictions.size() < num) {
			ComponentKey lastApp;
			// nextApp(null) starts the walk, each later call is given the previous app, and null
			// ends it. The size check keeps the cap of num.
			for (lastApp = appSource.nextApp(null); lastApp != null; lastApp = appSource
					.nextApp(lastApp)) {
				if (predictions.size() >= num) {
					break;
				}
				addAppIfAllowed(lastApp, predictions, filter);
			}
		}
	}

	private void addAppIfAllowed(ComponentKey key, ArrayList<WeightedKey> predictions,
			PathFilter filter) {
		// For package "p" and class "C" this gives "/app/p/C", the form compared against existing
		// prediction keys.
		String appPath = String.format("/%s/%s/%s", "app", key.packageName,
				key.className);
		// A null filter accepts every app.
		if (filter == null || filter.accept(appPath)) {
			boolean found = false;
			for (WeightedKey pred : predictions) {
				if (pred.key.equals(appPath)) {
					found = true;
					break;
				}
			}
			// New apps are ranked just below the last prediction.
			if (!found) {
				// The first entry in an empty list gets 0. Otherwise, if the last weight is 3.5,
				// apps get 2.5, then 1.5, so weights keep descending.
				float weight = 0f;
				if (!predictions.isEmpty()) {
					weight = predictions.get(predictions.size() - 1).weight - 1f;
				}
				predictions.add(new WeightedKey(appPath, weight));
			}
		}
	}
}
