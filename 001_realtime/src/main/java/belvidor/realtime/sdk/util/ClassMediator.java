package belvidor.realtime.sdk.util;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * The class replace the default behaviour of ClasLoader for a mapped alias
 * used to resolve  classloader and resource loading.
 */

public class ClassMediator
{
	private DynamicURLClassLoader class_loader;

    private Map mapping;

    private HashSet classes_initialized;
	private HashSet urls_added;

    /**
     * The map is held, not copied, so later changes by the caller affect lookups; entries must be
     * ClassPathFile instances for resolve to succeed.
     */
    public ClassMediator(Map mapping)
    {
        this.class_loader = new DynamicURLClassLoader();
        this.classes_initialized = new HashSet();
        this.urls_added = new HashSet();

        this.mapping = mapping;
    }

    /**
	 * Load the class with the specified <a href="#name">binary name</a>.
     *
	 * @param class_name
	 * @return The <tt>Class</tt> object that was created
	 * @throws ClassNotFoundException
     * @see ClassLoader
     * @see Class
     * @see ClassPathFile#getClassPathEntries()
     * @see ClassMediator#resolve(Object)
	 */
	public Class forName (String class_name) throws ClassNotFoundException
	{
        // Locks the set so the classpath update and the recording of the name happen as one step.
        synchronized (classes_initialized)
        {
            Class c;

            // if it's in the classes already initialized then just load them,
            // else expand/update the classpath
            if (!classes_initialized.contains(class_name))
            {
                // Only names in the map extend the classpath; others load from what has been added
                // so far or from the parent loader.
                Object value = mapping.get(class_name);

                if (value != null)
                {
                    // (re)resolve the classpath
                    URL[] urls = resolve(value);
	                // update the dynamic url class loader classpath
	                updateClassPath(urls);
                }

                // If this throws, the name is not recorded and the next call resolves it again.
                c = class_loader.loadClass(class_name);
	            classes_initialized.add(class_name);
                return c;
            }
            else
            {
	            c = class_loader.loadClass(class_name);
	            return c;
            }

        }
    }

	/**
	 * Finds a resource by name. The name of a resource is a '<tt>/</tt>'-separated path name that identifies the resource.
	 *
	 * @param resource_name
	 * @return <b>URL</b> object for reading the resource
	 */
	 public URL getResource (String resource_name)
	 {
	     synchronized (classes_initialized)
	     {
	         URL url;

	         if (!classes_initialized.contains(resource_name))
	         {
	             // Resources share the same initialized set and mapping as class names.
	             Object value = mapping.get(resource_name);

	             if (value != null)
	             {
	                 URL[] urls;

	                 try
	                 {
	                    // (re)resolve the classpath
	                     urls = resolve(value);
	                 }
	                 catch (ClassNotFoundException e)
	                 {
	                     // Rethrown as MissingResourceException, keeping the cause, since
	                     // getResource declares no checked exception.
	                     throw (MissingResourceException) new MissingResourceException("Resource resolution failed", resource_name, "").initCause (e);
	                 }

	                 // update the dynamic url class loader classpath
	                 updateClassPath(urls);
	             }

				 // A resource that is not found still gets recorded, so later calls skip
				 // resolution and return null.
				 url = class_loader.getResource(resource_name);
				 classes_initialized.add(resource_name);
				 return url;
			}
			else
			{
				url = class_loader.getResource(resource_name);
	            return url;
			}
	    }
	}

	/**
	 * Finds all resources of the same name. The names of a resource is a '<tt>/</tt>'-separated path name that identifies the resource.
	 *
	 * @param application
	 * @see ClassPathFile#getClassPathEntries()
	 * @return <b>Enumeration</b> of URL objects for reading specified resource objects
	 * @throws IOException
	 */
	 public Enumeration<URL> getResources (String application) throws IOException
	{
		// No mapping lookup here: it only sees URLs already added by forName or getResource.
		return class_loader.getResources(application);
	}

	/**
	 * Finds all resources of the same name. The names of a resource is a '<tt>/</tt>'-separated path name that identifies the resource.
	 *
	 * @param application
	 * @see ClassPathFile#getClassPathEntries()
	 * @return <b>Enumeration</b> of URL objects for reading specified resource objects
	 * @throws IOException
	 */
	 public Enumeration<URL> findResources (String application) throws IOException
	{
		return class_loader.findResources(application);
	}

	/**
	 * Resolves a mapped {@link ClassPathFile} into the URLs of its classpath entries.
	 *
	 * @param value
	 * @return an array of URL objects

	 * @see ClassMediator
	 * @see ClassPathFile#getClassPathEntries()
	 * @throws ClassNotFoundException
	 */
	protected URL[] resolve (Object value) throws ClassNotFoundException
	{
        // A value that is not a ClassPathFile causes ClassCastException.
        ClassPathFile cpf = (ClassPathFile)value;
        try
        {
            return toURLArray(cpf.getClassPathEntries());
        }
        catch (MalformedURLException e)
        {
            throw new ClassNotFoundException("Failed to resolve the classpath entries in [" +
                    cpf.getFile().getPath() + "]", e);
        }
	}

	/**
	 * Convert file to URL
	 *
	 * @param files
	 * @return array of URL's
	 * @throws MalformedURLException
	 */
	protected URL[] toURLArray(File[] files) throws MalformedURLException
	{
		// A null input gives null, and updateClassPath would then throw NullPointerException.
		if (files == null)
			return null;

		URL[] urls = new URL[files.length];
		for (int i = 0; i < files.length; i++)
			urls[i] = files[i].toURL();
		return urls;
	}

	/**
	 * Update the DynamicURLClassLoader's class loader
	 *
	 * @param urls
	 */
	private void updateClassPath(URL[] urls)
	{
		// find the urls not loaded before
		for(int i = 0; i < urls.length; i++)
		{
		    // URLs already added are skipped, so repeated resolutions do not grow the loader's
		    // search path.
		    if (!urls_added.contains(urls[i]))
			{
		        class_loader.addURL(urls[i]);
		        urls_added.add(urls[i]);
		    }
		}
	}

	/**
	 * Wrapper a dynamic url class loader
	 */
	private static class DynamicURLClassLoader extends URLClassLoader
    {
	    public DynamicURLClassLoader()
	    {
			// Starts with an empty search path; URLs are only added through addURL.
			super (new URL[0]);
	    }

		/**
		 * Add a url to the class loader
		 *
		 * @param url
		 */

	    protected void addURL(URL url)
	    {
			// Overridden only so that the enclosing class can call the protected addURL.
			super.addURL(url);
		}
	}
}
