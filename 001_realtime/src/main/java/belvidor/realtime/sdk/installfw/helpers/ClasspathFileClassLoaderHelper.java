package belvidor.realtime.sdk.installfw.helpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import belvidor.realtime.sdk.installfw.core.InstallException;

/**
 * A helper class that is also a classloader.
 * 
 * It enables you use classes without referencing them. At construction time of this helper, it adds the classpath
 * entries supplied through a classpath configuration file.
 * 
 */
public class ClasspathFileClassLoaderHelper {
  /**
   * Parent is the system loader's parent, so classes on the application classpath are not visible;
   * only the entries of the classpath file and the loaders above the system loader are searched.
   */
  private DynamicURLClassLoader class_loader = new DynamicURLClassLoader();
  private HashSet<String> classes_initialized = new HashSet<String>();
  /**
   * Tracks URLs already handed to the loader so each entry is added once, even if the classpath
   * file lists it through several includes.
   */
  private HashSet<URL> urls_added = new HashSet<URL>();

  /**
   * @param classpath_file_path the path to the classpath file. elements should be separated by a line separator
   */
  public ClasspathFileClassLoaderHelper(String classpath_file_path) throws ClassNotFoundException {
    URL[] urls = resolve(classpath_file_path);
    updateClassPath(urls);
  }

  public Class forName(String class_name) throws ClassNotFoundException {
    // Locking on the set keeps the check-load-record sequence atomic across threads. Both branches
    // call loadClass, so the set only records which names were requested.
    synchronized (classes_initialized) {
      if(classes_initialized.contains(class_name)) {
        return class_loader.loadClass(class_name);
      }
      
      Class c = class_loader.loadClass(class_name);
      classes_initialized.add(class_name);
      
      return c;
    }
  }
  
  // update this class loader's class path:
  //
  private void updateClassPath(URL[] urls) {
    // for each url, ensure it has not been added yet...
    for (int i = 0; i < urls.length; i++) {
      // URL equality is used here; the entries arrive canonicalised from ClassPathFile, so the
      // same jar reached by two relative paths maps to one URL.
      if (!urls_added.contains(urls[i])) {
        class_loader.addURL(urls[i]);
        urls_added.add(urls[i]);
      }
    }
  }

  private URL[] resolve(Object value) throws ClassNotFoundException {
    ClassPathFile classpathfile;
    try {
      // A null or missing file raises InstallException, which is not an IOException and so passes
      // through unwrapped; only read failures become ClassNotFoundException.
      classpathfile = resolveClassPathFile((String) value);
    } catch (IOException e) {
      throw new ClassNotFoundException("Failed to resolve the classpath file for [" + value + "]", e);
    }
    try {
      return toURLArray(classpathfile.getClassPathEntries());
    } catch (MalformedURLException e) {
      throw new ClassNotFoundException("Failed to resolve the classpath entries in [" + classpathfile.getFile().getPath() + "]", e);
    }
  }

  private ClassPathFile resolveClassPathFile(String classpathfile_name) throws IOException {
    if (classpathfile_name == null) {
      throw new InstallException("Classfile file not specified.", 1);
    }
    File classpathfile = new File(classpathfile_name);
    if (!classpathfile.exists()) {
      throw new InstallException("The specified classfile file \"" + classpathfile_name + "\" does not exist.", 1);
    }
    return new ClassPathFile(classpathfile);
  }

  private URL[] toURLArray(File[] files) throws MalformedURLException {
    // A null array is passed through, but updateClassPath would then fail on urls.length.
    if (files == null) {
      return null;
    }
    URL[] urls = new URL[files.length];
    for (int i = 0; i < files.length; i++) {
      urls[i] = files[i].toURL(); // note. this is deprecated
    }
    return urls;
  }

  // ======================================================
  // Classes
  // ======================================================
  private static class ClassPathFile {
    private File classpath_file;
    private File[] classpath_entries;
    // the keys are File {CPFs}, each value is a set of File {CPFs}
    private HashMap file_includes = new HashMap();

    public ClassPathFile(File file) throws IOException {
      classpath_file = file;
      // Parsing starts from the canonical path so the include map keys and cycle checks compare
      // canonical files from the first level down.
      classpath_entries = (File[]) parseClasspathFile(file.getCanonicalFile()).toArray(new File[0]);
    }

    public File getFile() {
      return classpath_file;
    }

    public File[] getClassPathEntries() {
      return classpath_entries;
    }

    // loads the classpath file into a list of File
    private List parseClasspathFile(File cpf) throws IOException {
      File cpf_dir = cpf.getParentFile();
      // A set removes duplicate entries across included files; insertion order is kept, so the
      // order of the resulting list, and hence the classpath search order, follows the file order.
      HashSet result = new LinkedHashSet();
      // get the set of includes for this file
      HashSet local_includes = (HashSet) file_includes.get(cpf);
      if (local_includes == null) {
        local_includes = new HashSet();
        // The include set is registered before the file is read so references() can see this
        // file's edges while its own includes are being parsed.
        file_includes.put(cpf, local_includes);
      }

      BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(cpf)));
      String line = in.readLine();
      while (line != null) {
        if (line.startsWith("#include")) {
          // line has the format "#include <FILE_PATH>"
          String pathname = line.substring(line.indexOf(' ')).trim();
          File other_cpf = new File(pathname);
          if (other_cpf.isAbsolute()) {
            other_cpf = other_cpf.getCanonicalFile();
          } else {
            // Relative include paths resolve against the directory of the including file, not the
            // working directory.
            other_cpf = new File(cpf_dir, pathname).getCanonicalFile();
          }
          // Rejects an include whose own include graph already reaches this file, e.g. A includes
          // B and B includes A. A file that includes itself is not caught here, since its set does
          // not yet hold itself.
          if (references(other_cpf, cpf)) {
            throw new RuntimeException("Cycle detected between [" + other_cpf + "] and [" + cpf + "]");
          }
          local_includes.add(other_cpf);

          List other = parseClasspathFile(other_cpf);
          // add the contents of the other classpath file
          result.addAll(other);
        } else {
          // double each backslash in the path
          line = line.replaceAll("\\\\", "\\\\\\\\");

          // line has the format "<CPE>"
          File entry = new File(line);
          if (!entry.isAbsolute()) {
            // assume its relative to the classpath file
            entry = new File(cpf_dir, line);
          }
          // Blank lines are not skipped; an empty line resolves to the classpath file's directory
          // itself.
          result.add(entry.getCanonicalFile());
        }

        line = in.readLine();
      }
      // The reader is closed only on the normal path; an exception thrown while reading or from a
      // nested include leaves it open.
      in.close();

      return new ArrayList(result);
    }

    // check to see if the source file references the target
    private boolean references(File source, File target) {
      boolean rc = false;
      // A file not yet parsed has no entry and is treated as referencing nothing.
      HashSet includes = (HashSet) file_includes.get(source);
      if (includes == null)
        return false;
      if (includes.contains(target))
        return true;
      Iterator entries = includes.iterator();
      while (entries.hasNext()) {
        File include = (File) entries.next();
        if (references(include, target)) {
          rc = true;
          break;
        }
      }
      return rc;
    }
  }

  private static class DynamicURLClassLoader extends URLClassLoader {
    public DynamicURLClassLoader() {
      // Starts with no URLs; all entries are added later through addURL.
      super(new URL[0], ClassLoader.getSystemClassLoader().getParent());
    }

    @Override
    protected void addURL(URL url) {
      // Overridden only to make the protected URLClassLoader method reachable from the enclosing
      // helper.
      super.addURL(url);
    }
  }
}
