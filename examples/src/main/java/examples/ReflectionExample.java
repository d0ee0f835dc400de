/*
 * Runs the reflection event handler inside a Robolectric ReflectionService. Four launchable
 * activities are registered with the shadow package manager, one shortcut is placed through
 * LauncherProvider, and the debug preference is set in the host's shared preferences. The handler
 * is then loaded from EntryPoint with the service, a TaskRunner and those preferences, and fed
 * launch, block, predict and reset events keyed by activity. predictions() drains the same runner
 * before it reads the saved result. The debug log file is read last, as a sequence of
 * length-prefixed EventRecord messages.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.android.launcher3.LauncherProvider;
import com.google.android.apps.gsa.extradex.reflection.EntryPoint;
import com.google.android.apps.gsa.reflection.ReflectionEventHandler;
import com.google.android.apps.gsa.reflection.ReflectionService;
import com.google.android.apps.gsa.reflection.proto.Attribute;
import com.google.android.apps.gsa.reflection.proto.EventRecord;
import com.google.android.apps.gsa.shared.util.GsaPreferences;
import com.google.android.apps.gsa.shared.util.concurrent.NamedTask;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Part 001 as its host runs it: the service loads the part's handler, then sends it launches, a
 * block, predictions and a reset. Robolectric plays the device.
 */
public class ReflectionExample {

  public static void main(String[] args) {
    RobolectricHost.run(Host.class);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    static final String NEWS = "com.example.news";
    static final String MAPS = "com.example.maps";
    static final String MUSIC = "com.example.music";
    static final String MAIL = "com.example.mail";

    /**
     * setupService creates the service and calls onCreate, so its package manager, resolver, cache
     * dir and preferences can be used in run().
     */
    final ReflectionService service = Robolectric.setupService(ReflectionService.class);
    /**
     * Passed to the handler and also used by predictions() to wait on it.
     */
    final TaskRunner taskRunner = new TaskRunner();

    /**
     * Builds an event key from a package name: com.example.mail gives
     * /app/com.example.mail/com.example.mail.Main, which matches the activity names registered
     * below.
     */
    static String key(String app) {
      return "/app/" + app + "/" + app + ".Main";
    }

    @Test
    public void run() throws Exception {
      Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
      // Installed as launchable, in this order; the launcher shows maps on its first page.
      for (String app : new String[] {NEWS, MAPS, MUSIC, MAIL}) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        info.activityInfo.name = app + ".Main";
        shadowOf(service.getPackageManager()).addResolveInfoForIntent(launcher, info);
      }
      Robolectric.setupContentProvider(LauncherProvider.class, LauncherProvider.AUTHORITY);
      ContentValues firstPage = new ContentValues();
      // The one row inserted holds the maps component as an intent URI, with screen 0.
      firstPage.put("intent", new Intent().setComponent(new ComponentName(MAPS, MAPS + ".Main")).toUri(0));
      firstPage.put("screen", 0);
      service.getContentResolver().insert(LauncherProvider.CONTENT_URI, firstPage);
      SharedPreferences hostPrefs = service.getSharedPreferences("host", 0);
      // commit() writes synchronously, so the flag is already stored when the handler is loaded
      // with these preferences.
      hostPrefs.edit().putBoolean("GEL.GSAPrefs.debug_app_prediction", true).commit();

      // get() waits for the handler to load, and the cast fails if it yields another type.
      ReflectionEventHandler handler = (ReflectionEventHandler) new EntryPoint()
          .loadServiceHandler(service, taskRunner, new GsaPreferences(hostPrefs)).get();
      // com.example.removed was never registered as launchable, so one launch names a package that
      // the package manager does not resolve.
      String[] launches = {MAIL, MUSIC, MAIL, "com.example.removed", MAPS, MUSIC, MAIL};
      for (int i = 0; i < launches.length; i++) {
        Bundle extras = new Bundle();
        // The container alternates with the index's parity and the page cycles through 0, 1, 2;
        // for example, index 3 sends workspace with page 0.
        extras.putString("container", i % 2 == 0 ? "hotseat" : "workspace");
        extras.putString("container_page", String.valueOf(i % 3));
        System.out.println("launch " + launches[i]);
        handler.sendEvent("launcher", 0, key(launches[i]), extras);
      }
      System.out.println("block " + MUSIC);
      // Only the block carries a key; the later events are sent with neither key nor extras.
      handler.sendEvent("launcher", 2, key(MUSIC), null);
      handler.sendEvent("launcher", 1, null, null);
      System.out.println("predictions: " + predictions());
      handler.sendEvent("launcher", 3, null, null);
      // Predictions are requested again after the reset, so the second print reflects it.
      handler.sendEvent("launcher", 1, null, null);
      System.out.println("after reset: " + predictions());

      System.out.println("debug log:");
      File log = new File(new File(service.getCacheDir(), "client_actions"), ReflectionService.DEBUG_LOG_CONFIG);
      // Each record is an int length followed by that many bytes, and readInt throws EOFException
      // at the end of the file, which ends the loop.
      try (DataInputStream in = new DataInputStream(new FileInputStream(log))) {
        while (true) {
          byte[] bytes = new byte[in.readInt()];
          in.readFully(bytes);
          EventRecord record = EventRecord.parseFrom(CodedInputByteBufferNano.newInstance(bytes, 0, bytes.length));
          System.out.print("  " + record.name);
          if (record.identity != null) {
            System.out.print(" " + record.identity.title + " page " + record.identity.subtitle);
          }
          if (record.profile != null) {
            System.out.print(" from the model:" + labels(record.profile.tags) + " not launchable:"
                + labels(record.profile.scores) + " on the first page:" + labels(record.profile.weights)
                + " from the apps:" + labels(record.profile.notes));
          }
          System.out.println();
        }
      } catch (EOFException end) {
        // The whole log is read.
      }
    }

    /** Waits for the commands sent so far, then reads what the handler saved. */
    String predictions() throws Exception {
      taskRunner.submit(new NamedTask("wait") {}).get();
      // Returns null when nothing has been stored under the key.
      return service.getSharedPreferences("reflection_multi_process", 4)
          .getString("reflection_last_predictions", null);
    }

    /**
     * Each attribute adds a space, its label and its weight to two decimals, so label mail with
     * weight 0.5 gives mail (0.50); an empty array gives an empty string.
     */
    static String labels(Attribute[] attributes) {
      StringBuilder labels = new StringBuilder();
      for (Attribute attribute : attributes) {
        labels.append(String.format(" %s (%.2f)", attribute.label, attribute.weight));
      }
      return labels.toString();
    }
  }
}
