/*
 * Robolectric tests for the card builders. NowCardBuilder assembles header, detail and image
 * content into a Card; CardSectionBuilder turns text, resource, toggle and count inputs into
 * lines; CardSectionListBuilder produces bare sections. Each test builds through the public
 * builder calls, then inspects fields of the resulting protos.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.android.apps.gsa.shared.text.format.TextResolver;
import com.google.android.apps.sidekick.entries.Card;
import com.google.android.apps.sidekick.entries.Line;
import com.google.android.apps.sidekick.entries.Section;
import com.google.android.apps.sidekick.entries.TextItem;
import com.google.android.googlequicksearchbox.R;
import com.google.protos.now.FormattedText;
import com.google.protos.now.WebImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardBuildersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nowCardBuilderBuildsTheCardFromItsSections() {
        NowCardBuilder builder = new NowCardBuilder(context, null, 7, null).setCardType(55).setRank(3).setImageFill(true);
        // The header builder is kept so a line can be added after other sections and the image are
        // set. The card still shows that line, so sections are read at build() time.
        CardSectionBuilder header = builder.addHeaderSection(1).addText("Title");
        Section given = new Section();
        given.lines = new Line[] {new Line().setType(0)};
        given.lines[0].text = new TextItem().setText("Given");
        // The given Section object is passed through as is: its type becomes 4 and it appears in
        // detailSections, both checked below.
        builder.addDetailSections(new Section[] {given}, 4);
        builder.setImageFromSource(new WebImage().setUrl("https://img/1"));
        header.addText("Added later");

        Card card = builder.build();

        assertEquals(55, card.getType());
        assertEquals(2, card.content.headerSections[0].lines.length);
        assertEquals(4, given.getType());
        assertEquals("Given", card.content.detailSections[0].lines[0].text.getText());
        // No footer section was added, so the array stays null rather than empty.
        assertNull(card.content.footerSections);
        assertEquals("https://img/1", card.content.image.getUrl());
        // setImageFill(true) was called before the image was set and still applies to it.
        assertEquals(true, card.content.image.fill);
    }

    @Test
    public void cardSectionBuilderBuildsLinesOfEachKind() {
        FormattedText eta = new FormattedText();
        eta.template = "%s min";
        eta.args = new Object[] {"5"};

        // The empty first argument of addLine drops that line, so only three of the four line
        // calls produce lines. The eta template "%s min" with arg "5" resolves to "5 min".
        Section section = new CardSectionBuilder(context, new TextResolver(), 2).addResourceLine(eta, 3).addLine("", "dropped", 0)
                .addToggleLine("Done", 1, true, true, null).addCountLine(R.drawable.ic_soccer, 2, 3).setSubtitle("Sub").build();

        assertEquals(3, section.lines.length);
        assertEquals("5 min", section.lines[0].text.getText());
        assertEquals("Done", section.lines[1].getContentDescription());
        assertEquals(3, section.lines[2].icon.repeatCount);
        assertEquals(" · ", section.getSeparator());
        // Without a TextResolver, a resource line is not added at all.
        assertEquals(0, new CardSectionBuilder(context, null, 2).addResourceLine(eta, 3).build().lines.length);
    }

    @Test
    public void cardSectionListBuilderBuildsBareSections() {
        Section[] sections = new CardSectionListBuilder(context, null).addTextSection(1, "One").addTextSection(2, null).build();

        assertEquals(2, sections.length);
        assertEquals("One", sections[0].lines[0].text.getText());
        // A text section with null text still exists, with zero lines. An empty list builder
        // yields a zero-length array, not null.
        assertEquals(0, sections[1].lines.length);
        assertEquals(0, new CardSectionListBuilder(context, null).build().length);
    }
}
