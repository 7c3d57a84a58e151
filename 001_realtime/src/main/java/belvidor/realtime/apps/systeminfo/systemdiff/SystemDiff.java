package belvidor.realtime.apps.systeminfo.systemdiff;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import belvidor.realtime.apps.systeminfo.reportgeneration.ReportGenerator;
import belvidor.realtime.apps.systeminfo.reportgeneration.generators.HtmlReportGenerator;
import belvidor.realtime.sdk.env.Shell;

/**
 * Compares two SystemInfo HTML reports page by page and writes the
 * differences as SystemDiff.html into the source report directory: the pages
 * only one report has, and for each page the lines only in the source and
 * only in the target.
 *
 */
public class SystemDiff
{
    /** The name of the difference report. */
    public static final String DIFF_FILE_NAME = "SystemDiff.html";

    /**
     * Compares the report in the source directory with the one in the
     * target directory.
     *
     * @param source_directory The source report directory; empty or null
     *          means the default report directory.
     * @param target_directory The target report directory.
     * @throws IOException If a report cannot be read or the difference
     *          report cannot be written.
     */
    public void runDiff(String source_directory, String target_directory)
          throws IOException
    {
        // A null or blank source falls back to the default report directory. The target has no
        // such default.
        if(source_directory == null || source_directory.trim().length() == 0)
        {
            source_directory = ReportGenerator.getReportDirectoryPath();
        }
        // Both directories are checked before the diff file is opened, so a bad path leaves no
        // partial report behind.
        File source_dir = checkDirectory(source_directory);
        File target_dir = checkDirectory(target_directory);

        // listPages returns sorted sets, so sections appear in page-name order. Source-only and
        // changed pages come first, then target-only pages.
        Set<String> source_pages = listPages(source_dir);
        Set<String> target_pages = listPages(target_dir);

        // The report goes into the source directory. listPages skips this name, so an earlier
        // report is never compared as a page.
        File diff_file = new File(source_dir, DIFF_FILE_NAME);
        try(PrintWriter out = new PrintWriter(diff_file, "UTF-8"))
        {
            out.println("<html>");
            out.println("<head><meta http-equiv=\"content-type\" "
                  + "content=\"text/html; charset=UTF-8\">"
                  + "<title> Belvidor SystemDiff Report </title></head>");
            out.println("<body>");
            out.println("<h1>SystemDiff</h1>");
            out.println("<p>Source: " + escape(source_dir.getPath()) 
                  + "<br>Target: " + escape(target_dir.getPath()) + "</p>");
            for(String page : source_pages)
            {
                if(!target_pages.contains(page))
                {
                    out.println("<h2>" + escape(page) + "</h2><p>Only in the source report.</p>");
                    continue;
                }
                List<String> source_lines = readText(new File(source_dir, page));
                List<String> target_lines = readText(new File(target_dir, page));
                List<String> removed = minus(source_lines, target_lines);
                List<String> added = minus(target_lines, source_lines);
                // The comparison is by membership, so reordered lines or changed repeat counts are
                // not reported. For example, source lines [a, b, a] against target [b, a] give two
                // empty lists, and the page is left out.
                if(removed.isEmpty() && added.isEmpty())
                {
                    continue;
                }
                out.println("<h2>" + escape(page) + "</h2>");
                writeLines(out, "Only in the source report", removed);
                writeLines(out, "Only in the target report", added);
            }
            for(String page : target_pages)
            {
                if(!source_pages.contains(page))
                {
                    out.println("<h2>" + escape(page) + "</h2><p>Only in the target report.</p>");
                }
            }
            out.println("</body>");
            out.println("</html>");
            // PrintWriter does not throw on write failures. checkError flushes and reports any
            // earlier error, so a truncated report does not go unnoticed.
            if(out.checkError())
            {
                throw new IOException("Error writing '" + diff_file + "'.");
            }
        }
    }

    // private methods -------------------------------------------------------

    private static File checkDirectory(String path) throws IOException
    {
        File dir = new File(path);
        if(!dir.isDirectory())
        {
            throw new IOException("'" + path + "' is not a SystemInfo report directory.");
        }
        return dir;
    }

    /**
     * @return The names of the report pages of a directory, sorted.
     */
    private static Set<String> listPages(File dir)
    {
        Set<String> pages = new TreeSet<String>();
        String[] names = dir.list();
        // dir.list() returns null if the directory cannot be read; that case counts as a directory
        // with no pages.
        for(String name : (names == null) ? new String[0] : names)
        {
            if(name.endsWith("." + HtmlReportGenerator.HTML_EXTENSION)
                  && !name.equals(DIFF_FILE_NAME))
            {
                pages.add(name);
            }
        }
        return pages;
    }

    /**
     * @return The non-empty text lines of a page, its markup removed.
     */
    private static List<String> readText(File page) throws IOException
    {
        String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
        // The order matters. Comments go first, so tags inside them make no lines. Block tags
        // become line breaks. A cell end becomes a space, so a table row stays on one line. Only
        // then are the remaining tags dropped.
        String text = html.replaceAll("<!--.*?-->", "")
              .replaceAll("(?i)<(br|tr|p|h\\d|hr|table)[^>]*>", Shell.getLineSeparator())
              .replaceAll("(?i)</td>", " ")
              .replaceAll("<[^>]*>", "");
        List<String> lines = new ArrayList<String>();
        // Splitting on both "\n" and "\r\n" covers either line separator. Lines are trimmed and
        // blank ones dropped, so indentation and empty-line changes are never reported.
        for(String line : text.split("\\r?\\n"))
        {
            if(line.trim().length() > 0)
            {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    /**
     * @return The lines of the first list that the second does not hold.
     */
    private static List<String> minus(List<String> lines, List<String> others)
    {
        // A set gives fast lookups. The result keeps the order and duplicates of the first list.
        Set<String> other_set = new LinkedHashSet<String>(others);
        List<String> result = new ArrayList<String>();
        for(String line : lines)
        {
            if(!other_set.contains(line))
            {
                result.add(line);
            }
        }
        return result;
    }

    private static void writeLines(PrintWriter out, String title, List<String> lines)
    {
        // An empty list writes no heading at all.
        if(lines.isEmpty())
        {
            return;
        }
        out.println("<p><b>" + title + ":</b></p><ul>");
        for(String line : lines)
        {
            out.println("<li>" + line + "</li>");
        }
        out.println("</ul>");
    }

    private static String escape(String text)
    {
        // "&" must be replaced first, or the entities made by the later replacements would be
        // escaped again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
