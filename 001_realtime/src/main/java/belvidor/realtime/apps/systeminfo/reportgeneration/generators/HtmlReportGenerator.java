package belvidor.realtime.apps.systeminfo.reportgeneration.generators;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Deque;

import belvidor.realtime.apps.systeminfo.infocollection.items.Heading;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.MetadataProperty;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.SectionPageLink;
import belvidor.realtime.apps.systeminfo.infocollection.items.Table;
import belvidor.realtime.apps.systeminfo.reportgeneration.XReportGeneration;

/**
 * Writes the SystemInfo report as HTML: one file per info page in the
 * report directory, sections as nested headed tables of properties, and
 * section page links as hyperlinks to the linked page's file.
 * 
 */
public class HtmlReportGenerator extends AReportGenerator
{
    /** The file extension of the report files. */
    public static final String HTML_EXTENSION = "html";

    /** The digest algorithm of computeHash(..). */
    public static final String HASH_ALGORITHM = "SHA-256";

    /** The open pages; a linked page is written while its linking page is open. */
    private Deque<PageWriter> open_pages = new ArrayDeque<PageWriter>();

    // public methods --------------------------------------------------------

    /**
     * Computes the secure hash of a report file, as upper case hex.
     * 
     * @param path The path of the file.
     * @return The hex string of the file's SHA-256 digest.
     * @throws XReportGeneration If the file cannot be read; the cause is the
     *          underlying error.
     */
    public static String computeHash(String path) throws XReportGeneration
    {
        // Try-with-resources closes the file whether hashing succeeds or fails.
        try(InputStream in = new FileInputStream(path))
        {
            MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
            // Reads in 8192-byte chunks, so a large report is never held in memory whole.
            byte[] buffer = new byte[8192];
            int read;
            while((read = in.read(buffer)) != -1)
            {
                // Only the bytes read by this call are hashed. The last chunk is usually shorter
                // than the buffer.
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for(byte b : digest.digest())
            {
                // Masking with 0xFF makes the byte non-negative, and %02X pads it to two digits:
                // -1 gives "FF", 10 gives "0A". A SHA-256 digest gives 64 characters.
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        }
        catch(IOException | NoSuchAlgorithmException e)
        {
            // A missing algorithm is reported the same way as a read error.
            throw new XReportGeneration("The hash of file '" + path 
                  + "' could not be computed.", e);
        }
    }

    // protected methods -----------------------------------------------------

    /**
     * {@inheritDoc}
     *
     * <p> Creates the page's report file and writes the HTML header. </p>
     */
    protected void writeInfoPage(InfoPage info_page) 
          throws XReportGeneration
    {
        String path = getReportFilePath(info_page, HTML_EXTENSION);
        PrintWriter writer = null;
        try
        {
            // Creates the file or truncates an existing one. A missing directory and an unknown
            // charset both arrive as IOException.
            writer = new PrintWriter(path, "UTF-8");
        }
        catch(IOException e)
        {
            throw new XReportGeneration("An error occurred while creating "
                  + "report file '" + path + "'.", e);
        }
        // The page is pushed before any output, so currentWriter and infoPageCompleted find it on
        // top of the deque.
        open_pages.push(new PageWriter(path, writer));
        writer.println("<html>");
        writer.println("<head>");
        writer.println("<meta http-equiv=\"content-type\" content=\"text/html; "
              + "charset=UTF-8\">");
        writer.println("<style type=\"text/css\">");
        writer.println("P {font-family:\"Tahoma\";font-size:8.0pt;}");
        writer.println("TD {font-family:\"Tahoma\";font-size:8.0pt;}");
        writer.println("TH {font-family:\"Tahoma\";font-size:8.0pt;}");
        writer.println("</style>");
        // The page name is escaped, so markup characters in it show as text in the title.
        writer.println("<title> " + escape(info_page.getName()) + " </title>");
        writer.println("</head>");
        writer.println("<body>");
    }

    /**
     * {@inheritDoc}
     *
     * <p> Ends the page's HTML and closes its file. </p>
     */
    protected void infoPageCompleted(InfoPage info_page) 
          throws XReportGeneration
    {
        // Pops the innermost page, so every call must pair with an earlier writeInfoPage. On an
        // empty deque, ArrayDeque.pop throws NoSuchElementException.
        PageWriter page = open_pages.pop();
        page.writer.println("</body>");
        page.writer.println("</html>");
        // PrintWriter records IO errors instead of throwing them. checkError after close reports
        // any error from writing or from closing.
        page.writer.close();
        if(page.writer.checkError())
        {
            throw new XReportGeneration("An IO error occurred while writing "
                  + "report file '" + page.path + "'.");
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p> Writes the report title with the computer name and time stamp. </p>
     */
    protected void writeHeading(Heading heading) 
          throws XReportGeneration
    {
        // Throws XReportGeneration when no page is open.
        PrintWriter writer = currentWriter();
        writer.println(" <hr>");
        writer.println(" <p align=\"center\"><font size=\"5\" color=\"#000080\">"
              + "<b>" + escape(heading.getName()) + "</b></font></p>");
        writer.println(" <p align=\"center\"><font size=\"3\" color=\"#000080\">"
              + "<b>" + escape(heading.getComputerName()) + " - " 
              + escape(heading.getTimeStamp()) + "</b></font></p>");
        writer.println(" <hr>");
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void headingCompleted(Heading heading) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> Writes the section title (one heading level per nesting depth)
     * and opens the table of its properties. </p>
     */
    protected void writeSection(Section section) 
          throws XReportGeneration
    {
        PageWriter page = open_pages.peek();
        // Depth is raised before the level is computed. Depth 1 gives h2, depth 4 gives h5, and
        // depth 5 or more all give h6.
        page.section_depth++;
        int level = Math.min(page.section_depth + 1, 6);
        page.writer.println("<h" + level + ">" + escape(section.getName()) 
              + "</h" + level + ">");
        page.writer.println("<table border=\"1\" cellspacing=\"0\" "
              + "cellpadding=\"2\">");
    }

    /**
     * {@inheritDoc}
     *
     * <p> Closes the section's table. </p>
     */
    protected void sectionCompleted(Section section) 
          throws XReportGeneration
    {
        PageWriter page = open_pages.peek();
        page.writer.println("</table>");
        // Lowered after the table closes, so the depth again matches the enclosing section. This
        // must pair with writeSection.
        page.section_depth--;
    }

    /**
     * {@inheritDoc}
     *
     * <p> Writes a hyperlink to the file of the linked page; the linked page
     * itself is written as it arrives. </p>
     */
    protected void writeSectionPageLink(SectionPageLink section_page_link) 
          throws XReportGeneration
    {
        // Only the file name is used, so the link is relative. It works because every page file is
        // written to the same report directory.
        String file_name = new File(getReportFilePath(
              section_page_link.getInfoPage(), HTML_EXTENSION)).getName();
        // The link goes on the linking page. The linked page opens its own file when its
        // writeInfoPage call arrives.
        currentWriter().println("<p><a href=\"" + escape(file_name) + "\">" 
              + escape(section_page_link.getName()) + "</a></p>");
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void sectionPageLinkCompleted(SectionPageLink section_page_link) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> Writes a table row with the property's name and value; the help
     * text, if any, becomes the row's tool tip. </p>
     */
    protected void writeProperty(Property property) 
          throws XReportGeneration
    {
        PageWriter page = open_pages.peek();
        // A null help text adds no title attribute. An empty one adds title="".
        String title = (property.getHelp() == null) ? "" 
              : " title=\"" + escape(property.getHelp()) + "\"";
        String row = "<tr" + title + "><td><b>" + escape(property.getName()) 
              + "</b></td><td>" + escape(property.getValue()) + "</td></tr>";
        // a property directly on the page has no section table around it
        page.writer.println((page.section_depth == 0) 
              ? "<table>" + row + "</table>" : row);
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void propertyCompleted(Property property) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> Metadata is not shown; it is written as an HTML comment. </p>
     */
    protected void writeMetadataProperty(MetadataProperty metadata_property) 
          throws XReportGeneration
    {
        // escape leaves "-" alone, and "--" inside an HTML comment breaks it, so in the value
        // "a--b" is written as "a- -b".
        currentWriter().println("<!-- " 
              + escape(metadata_property.getName()) + ": " 
              + escape(metadata_property.getValue()).replace("--", "- -") 
              + " -->");
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void metadataPropertyCompleted(
          MetadataProperty metadata_property) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> Writes the table's column names and records into a row of the
     * enclosing section. </p>
     */
    protected void writeTable(Table table) 
          throws XReportGeneration
    {
        PrintWriter writer = currentWriter();
        // The table fills one row spanning both columns of the enclosing section table. The cell
        // opened here is closed after the records.
        writer.println("<tr><td colspan=\"2\"><b>" + escape(table.getName()) 
              + "</b>");
        writer.print("<table border=\"1\" cellspacing=\"0\" cellpadding=\"2\">"
              + "<tr>");
        for(String column_name : table.getColumnNames())
        {
            writer.print("<th>" + escape(column_name) + "</th>");
        }
        writer.println("</tr>");
        for(String[] record : table.getRecords())
        {
            writer.print("<tr>");
            // Each record prints as many cells as it has values. Rows are not padded to the number
            // of columns.
            for(String value : record)
            {
                writer.print("<td>" + escape(value) + "</td>");
            }
            writer.println("</tr>");
        }
        writer.println("</table></td></tr>");
    }

    // private methods -------------------------------------------------------

    /**
     * Returns the writer of the innermost open page.
     * 
     * @return The writer of the page being written.
     * @throws XReportGeneration If no page is open.
     */
    private PrintWriter currentWriter() throws XReportGeneration
    {
        // The explicit check gives a report error here. peek alone would return null on an empty
        // deque.
        if(open_pages.isEmpty())
        {
            throw new XReportGeneration("A report item arrived outside of an "
                  + "info page.");
        }
        return open_pages.peek().writer;
    }

    /**
     * Escapes the HTML special characters of a text.
     * 
     * @param text The text; null gives an empty string.
     * @return The escaped text.
     */
    private static String escape(String text)
    {
        // Null becomes an empty string, so a null name, value or help prints nothing.
        if(text == null)
        {
            return "";
        }
        StringBuilder escaped = new StringBuilder(text.length());
        for(char c : text.toCharArray())
        {
            switch(c)
            {
                // These four cover element text and double-quoted attributes, which is how every
                // attribute in this class is written.
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '&': escaped.append("&amp;"); break;
                case '"': escaped.append("&quot;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    // inner classes ---------------------------------------------------------

    /**
     * The file, writer and current section depth of an open page.
     */
    private static class PageWriter
    {
        private String path;
        private PrintWriter writer;
        /**
         * Depth is kept per page. A linked page opened inside a section starts again at depth 0,
         * so its sections begin at h2.
         */
        private int section_depth = 0;

        PageWriter(String path, PrintWriter writer)
        {
            this.path = path;
            this.writer = writer;
        }
    }
}
