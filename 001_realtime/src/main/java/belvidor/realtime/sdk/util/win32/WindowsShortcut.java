package belvidor.realtime.sdk.util.win32;

import java.io.File;
import java.io.IOException;

import belvidor.realtime.sdk.util.DynamicLibrary;

/**
 * Implements Windows specific shortcuts
 */
public class WindowsShortcut {

    /**
     * The native library has to be loaded once, before any instance can call createShortcut; a
     * static block runs this when the class is first initialised.
     */
    static 
    {
        new DynamicLibrary("post_win32"); // loads the native library
    }

    /**
     *
     * @param full_link_path path of link to create
     * @param full_target_path target
     * @throws IOException
     */
    public WindowsShortcut(String full_link_path, String full_target_path, String arguments, String working_directory_path, String icon_file_path) throws IOException {
        String link_file   = constructPath(full_link_path);
        String target_file = constructPath(full_target_path);
        String wkdr_file   = constructPath(working_directory_path);
        String icon_file   = constructPath(icon_file_path);

        // The extension test ignores case, so "a.LNK" is kept as is; any other name, including an
        // empty one from a null path, gets ".lnk" appended.
        if(!link_file.toLowerCase().endsWith(".lnk")) {
            link_file += ".lnk";
        }
        
        //ensure path to link exists
        File link_parent = new File(link_file).getParentFile();
        // A bare file name has no parent, so getParentFile returns null and nothing is created;
        // the result of mkdirs is not checked.
        if (link_parent != null) {
            link_parent.mkdirs();
        }

        // A null argument string is passed on as empty, just as constructPath does for null paths,
        // so the native method always receives non-null strings.
        createShortcut(target_file, arguments == null ? "" : arguments, wkdr_file, link_file, icon_file);
    }

    /**
     * Construct path
     *
     * @param path
     * @return path (OS dependent)
     */
    private String constructPath(final String path) {
        // Null becomes an empty string rather than a File, since new File(null) throws; otherwise
        // File normalises the separators for the platform.
        return path == null ? "" : new File(path).getPath();
    }

    /**
     * Invoke native code to do the dirty work
     */
    private final native void createShortcut(final String targetFile, final String arguments, String workingDirectory, final String linkFile, final String iconFile) throws IOException;
}
