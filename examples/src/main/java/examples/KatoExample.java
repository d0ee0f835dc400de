/*
 * Checks which objects a KatoComponent hands out. A SidekickInjector wrapped in VelvetComponents
 * and a CoreSearchServices are given to the component as suppliers, and each binding is compared
 * by identity with the matching getter on the host's object. The file then builds a three-item
 * ItemListMessage, serializes it with MessageNano, and parses the bytes into a fresh message. Each
 * parsed item's id is printed next to its re-encoded metadata bytes.
 */
package examples;

import com.google.android.apps.gsa.extradex.kato.ItemListMessage;
import com.google.android.apps.gsa.extradex.kato.ItemMessage;
import com.google.android.apps.gsa.extradex.kato.ItemMetadata;
import com.google.android.apps.gsa.extradex.kato.KatoComponent;
import com.google.android.search.core.CoreSearchServices;
import com.google.android.sidekick.main.inject.SidekickInjector;
import com.google.android.velvet.VelvetComponents;
import com.google.protobuf.nano.MessageNano;
import java.util.Arrays;

/**
 * Plays the host app for part 003: hands its components and core search services to the part's
 * component, asks it for each binding, then writes a list of items and parses it back.
 */
public final class KatoExample {

  public static void main(String[] args) throws Exception {
    SidekickInjector injector = new SidekickInjector();
    VelvetComponents components = new VelvetComponents(injector);
    CoreSearchServices services = new CoreSearchServices();
    // Each lambda returns the same instance on every call, so an identity match in show means the
    // component passed the host's object through instead of creating its own.
    KatoComponent kato = new KatoComponent(() -> components, () -> services);

    show("sidekick injector", kato.sidekickInjector(), injector);
    show("trigger manager", kato.triggerManager(), injector.getTriggerManager());
    show("entry group", kato.entryGroup(), injector.getEntryGroup());
    show("pending future", kato.pendingFuture(), injector.getPendingFuture());
    show("future supplier", kato.futureSupplier(), injector.getFutureSupplier());
    show("entry manager", kato.entryManager(), injector.getEntryManager());
    show("session manager", kato.sessionManager(), injector.getSessionManager());
    show("training manager", kato.trainingManager(), injector.getTrainingManager());
    show("action manager", kato.actionManager(), injector.getActionManager());
    show("shared store", kato.sharedStore(), injector.getSharedStore());
    show("sidekick config", kato.sidekickConfig(), injector.getSidekickConfig());
    show("calendar manager", kato.calendarManager(), injector.getCalendarManager());
    show("push registrar", kato.gcmRegistrar(), injector.getGcmRegistrar());
    show("entry adapter", kato.entryAdapter(), injector.getEntryAdapter());
    show("injector handle", kato.injectorHandle(), injector.getInjectorHandle());
    show("search logger", kato.searchLogger(), services.getSearchLogger());
    show("search assistant", kato.searchAi(), services.getSearchAssistant());
    show("sidekick manager", kato.sidekickManager(), services.getSidekickManager());

    // The array length sets the item count: three ids give three items, and that count is printed
    // again after parsing.
    String[] ids = {"weather", "commute", "flight"};
    ItemListMessage list = new ItemListMessage();
    // The array must be sized before it is filled, and every slot starts null until the loop sets
    // it.
    list.items = new ItemMessage[ids.length];
    for (int i = 0; i < ids.length; i++) {
      list.items[i] = new ItemMessage().setId(ids[i]);
      // The host's own metadata: field 1, a varint, which the part keeps without reading it.
      list.items[i].metadata = MessageNano.mergeFrom(new ItemMetadata(), new byte[] {8, (byte) (i + 1)});
    }
    // The whole list is encoded in one call, including each nested item and its metadata, so
    // bytes.length covers all three items.
    byte[] bytes = MessageNano.toByteArray(list);
    // The bytes are merged into a new, empty message, so parsed holds only what was decoded from
    // them.
    ItemListMessage parsed = MessageNano.mergeFrom(new ItemListMessage(), bytes);
    System.out.println("wrote " + list.items.length + " items in " + bytes.length + " bytes, parsed "
        + parsed.items.length + ":");
    for (ItemMessage item : parsed.items) {
      // The metadata is re-encoded rather than read field by field, so the printed bytes can be
      // compared with the two bytes each item was given.
      System.out.println("  id " + item.getId() + ", metadata bytes "
          + Arrays.toString(MessageNano.toByteArray(item.metadata)));
    }
  }

  /**
   * got == hosts tests identity, so an equal but separate object still prints (not the host's).
   */
  private static void show(String binding, Object got, Object hosts) {
    System.out.println(binding + ": " + got.getClass().getSimpleName()
        + (got == hosts ? " (the host's own)" : " (not the host's)"));
  }
}
