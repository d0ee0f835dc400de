// Host stand-in (stubs/): formats a card's section as one line of text.
package com.google.android.apps.gsa.sidekick.shared.helper;

import com.google.android.apps.gsa.sidekick.shared.entry.TextJoiner;
import com.google.android.apps.sidekick.entries.Line;
import com.google.android.apps.sidekick.entries.Section;

public class LineFormatter {
  /** The subtitle, then each line's text, joined by the section's separator. */
  public CharSequence format(Section section) {
    CharSequence[] parts = new CharSequence[section.lines.length + 1];
    parts[0] = section.getSubtitle();
    for (int i = 0; i < section.lines.length; i++) {
      parts[i + 1] = text(section.lines[i]);
    }
    return TextJoiner.join(section.hasSeparator() ? section.getSeparator() : " ", parts);
  }

  /** Text lines (type 0) and toggles (2) show their text, icons (3) their URL, items their description. */
  private static CharSequence text(Line line) {
    switch (line.getType()) {
      case 0:
        return line.text.getText();
      case 2:
        return line.toggle.getText();
      case 3:
        return line.icon.getUrl();
      default:
        return line.getContentDescription();
    }
  }
}
