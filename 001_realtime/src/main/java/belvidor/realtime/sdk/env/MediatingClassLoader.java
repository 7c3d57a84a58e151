package belvidor.realtime.sdk.env;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ClassMediator;
import belvidor.realtime.sdk.util.ClassPathFile;

/**
 * A class loader that mediates between two loaders: a class or resource is looked for through the
 * first, then through the class mediator (if one is set), then through the second. An
 * application sets it as the thread's context class loader so that classes named in the
 * configuration are found both on the application's own class path and on the one that loaded
 * the SDK, and custom classes on the class path files they are configured with.
 */
public class MediatingClassLoader extends ClassLoader
{
  private final ClassLoader secondary;
  private ClassMediator mediator = null;

  /**
   * The primary loader is the parent, so ClassLoader.loadClass tries it first and only calls
   * findClass and findResource when it fails. That gives the order primary, mediator, secondary.
   */
  public MediatingClassLoader(ClassLoader primary, ClassLoader secondary)
  {
    super(primary);
    this.secondary = secondary;
  }

  public ClassMediator getMediator()
  {
    return mediator;
  }

  public void setClassMediator(ClassMediator mediator)
  {
    this.mediator = mediator;
  }

  /**
   * @return A mediator that loads each custom class configured with a class path file (the
   *         "classpath" parameter of its row in cfg_custom_classes) from the entries of that file.
   */
  public static ClassMediator createDefaultRealtimeMediator() throws SQLException
  {
    // A later row with the same class name replaces the earlier mapping.
    Map<String, ClassPathFile> mapping = new HashMap<String, ClassPathFile>();
    Connection cn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      cn = JdbcManager.getDefaultConnection();
      stmt = cn.prepareStatement("SELECT class_name, parameters FROM cfg_custom_classes");
      rs = stmt.executeQuery();
      while (rs.next())
      {
        String class_name = rs.getString(1);
        String classpath = null;
        try
        {
          classpath = new CustomClassParameters(rs.getString(2)).getParameterValue("classpath");
        }
        catch (Exception e)
        {
          // a class whose parameters cannot be read loads from the class path as it is
        }
        // A row is skipped if it has no class name, no readable classpath parameter, or a file
        // that does not exist. Those classes then come from the other loaders.
        if (class_name != null && classpath != null && new File(classpath).exists())
        {
          try
          {
            mapping.put(class_name, new ClassPathFile(new File(classpath)));
          }
          catch (java.io.IOException e)
          {
            // One unreadable class path file fails the whole mediator; the class is not simply
            // dropped.
            throw (SQLException)new SQLException("The class path file " + classpath + " of " + class_name + " cannot be read.").initCause(e);
          }
        }
      }
      JdbcManager.commit(cn, stmt, rs);
    }
    finally
    {
      JdbcManager.cleanup(cn, stmt, rs);
    }
    return new ClassMediator(mapping);
  }

  @Override
  protected Class<?> findClass(String name) throws ClassNotFoundException
  {
    if (mediator != null)
    {
      try
      {
        return mediator.forName(name);
      }
      catch (ClassNotFoundException e)
      {
        // not one the mediator knows
      }
    }
    // A class found by none of the loaders ends here.
    if (secondary == null)
      throw new ClassNotFoundException(name);
    return secondary.loadClass(name);
  }

  @Override
  protected java.net.URL findResource(String name)
  {
    // Resources are looked for in the same order. The result is null when no loader has the
    // resource.
    java.net.URL url = (mediator == null) ? null : mediator.getResource(name);
    if (url == null && secondary != null)
      url = secondary.getResource(name);
    return url;
  }
}
