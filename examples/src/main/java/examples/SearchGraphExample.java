/*
 * Feeds one text through both fetchers: an AbstractProducer supplies the GraphInput, WordGraph
 * answers with a word count or a sorted word list, and get().get() waits for each fetcher's
 * result. Both fetchers share a single-thread executor, which is shut down at the end so the JVM
 * can exit.
 */
package examples;

import com.google.android.apps.gsa.extradex.searchgraph.GraphDataFetcher;
import com.google.android.apps.gsa.extradex.searchgraph.GraphInfoFetcher;
import com.google.android.apps.gsa.extradex.searchgraph.SearchGraph;
import com.google.android.search.core.input.GraphInput;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import dagger.producers.internal.AbstractProducer;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Plays the host for part 005: a search graph, a source of input, and the two fetchers. */
public final class SearchGraphExample {

  /** The host's search graph: counts the input's words, and lists them sorted. */
  static final class WordGraph implements SearchGraph {
    @Override
    public ListenableFuture fetchGraphData(GraphInput input) {
      // Splits on runs of whitespace, so the default text gives 4 words; leading whitespace would
      // add an empty first word.
      return Futures.immediateFuture(input.getText().split("\\s+").length + " words");
    }

    @Override
    public ListenableFuture fetchGraphInfo(GraphInput input) {
      // Lowercases before sorting so case has no effect on order; the default text gives
      // in,tomorrow,weather,zurich.
      String[] words = input.getText().toLowerCase().split("\\s+");
      Arrays.sort(words);
      return Futures.immediateFuture(String.join(",", words));
    }
  }

  public static void main(String[] args) throws Exception {
    // Any command-line arguments, joined with spaces, replace the default text.
    String text = args.length > 0 ? String.join(" ", args) : "Weather in Zurich tomorrow";
    AbstractProducer source = new AbstractProducer() {
      @Override
      protected ListenableFuture compute() {
        return Futures.immediateFuture(new GraphInput(text));
      }
    };
    ExecutorService executor = Executors.newSingleThreadExecutor();
    SearchGraph graph = new WordGraph();
    System.out.println("input: " + text);
    System.out.println("graph data: " + new GraphDataFetcher(graph, executor, source).get().get());
    System.out.println("graph info: " + new GraphInfoFetcher(graph, executor, source).get().get());
    executor.shutdown();
  }
}
