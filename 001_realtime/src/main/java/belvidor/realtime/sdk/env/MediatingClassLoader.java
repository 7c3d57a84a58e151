package belvidor.realtime.sdk.env;

/**
 * A class loader that mediates between two loaders: a class or resource is looked for through the
 * first and, if that does not know it, through the second. An application sets it as the thread's
 * context class loader so that classes named in the configuration are found both on the
 * application's own class path and on the one that loaded the SDK.
 */
public class MediatingClassLoader extends ClassLoader
{
  private final ClassLoader secondary;

  public MediatingClassLoader(ClassLoader primary, ClassLoader secondary)
  {
    super(primary);
    this.secondary = secondary;
  }

  @Override
  protected Class<?> findClass(String name) throws ClassNotFoundException
  {
    if (secondary == null)
      throw new ClassNotFoundException(name);
    return secondary.loadClass(name);
  }

  @Override
  protected java.net.URL findResource(String name)
  {
    return secondary == null ? null : secondary.getResource(name);
  }
}
