/*
 * Builds a small info-item tree and walks it through HtmlReportGenerator in the order write,
 * children, completed. The tree is a root page with a heading, a section holding a nested section,
 * and a link to a second page. The files written to a temporary directory are then checked. Each
 * page gets an HTML file named after it, headings follow nesting depth, property values are
 * escaped, and the link points at the linked page's file. A final check pins the hex value that
 * computeHash returns for a small file.
 */
package belvidor.realtime.apps.systeminfo.reportgeneration.generators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ListIterator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;
import belvidor.realtime.apps.systeminfo.infocollection.items.Heading;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.SectionPageLink;

class HtmlReportGeneratorTest
{
    /** Walks the tree the way ReportGenerator does: write, children, completed. */
    private static void walk(AInfoItem item, HtmlReportGenerator generator) throws Exception
    {
        // Each item is written before its children and completed after them, which lets the
        // generator close enclosing markup; both calls must return true.
        assertTrue(generator.writeInfoItem(item));
        ListIterator<AInfoItem> children = item.childItemIterator();
        while (children.hasNext())
        {
            walk(children.next(), generator);
        }
        assertTrue(generator.infoItemCompleted(item));
    }

    @Test
    void writesPagesOfASectionTree(@TempDir Path dir) throws Exception
    {
        InfoPage root = new InfoPage("SystemInfo");
        root.addHeading(new Heading("Belvidor SystemInfo Report", "host1", "12-12-26"));
        Section os = new Section("Operating System");
        // The angle brackets show that property values are HTML-escaped (&lt;x86&gt; in the
        // output).
        os.addProperty(new Property("Name", "Linux <x86>"));
        Section memory = new Section("Memory");
        memory.addProperty(new Property("Total", "16 GB"));
        // Memory is nested in Operating System, so the top section is expected as h2 and the
        // nested one as h3.
        os.addSection(memory);
        root.addSection(os);
        InfoPage events = new InfoPage("Events");
        events.addHeading(new Heading("Events", "host1", "12-12-26"));
        // The Events page is reached only through this link, and walking it through the root is
        // what produces Events.html.
        root.addSection(new SectionPageLink("Event details", events));

        HtmlReportGenerator generator = new HtmlReportGenerator();
        // The generator is given a config built from null and the temporary directory as its
        // output location.
        generator.init(new SystemInfoConfig(null), dir.toString());
        walk(root, generator);

        String main = Files.readString(dir.resolve("SystemInfo.html"));
        assertTrue(main.contains("<h2>Operating System</h2>"));
        assertTrue(main.contains("<h3>Memory</h3>"));
        assertTrue(main.contains("<td>Linux &lt;x86&gt;</td>"));
        // The Memory heading appears before its property value, so children are written in tree
        // order.
        assertTrue(main.indexOf("Memory") < main.indexOf("16 GB"));
        assertTrue(main.contains("<a href=\"Events.html\">Event details</a>"));
        assertTrue(main.trim().endsWith("</html>"));
        assertTrue(Files.readString(dir.resolve("Events.html")).contains("host1 - 12-12-26"));

        // computeHash takes a path string and returns 64 uppercase hex digits.
        Path csv = Files.writeString(dir.resolve("abc.csv"), "abc");
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD",
            HtmlReportGenerator.computeHash(csv.toString()));
    }
}
