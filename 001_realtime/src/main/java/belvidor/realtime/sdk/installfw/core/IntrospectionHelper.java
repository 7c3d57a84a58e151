package belvidor.realtime.sdk.installfw.core;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Reads the attributes of the components of one class through their getters (<tt>getXxx</tt> or
 * <tt>isXxx</tt>, the attribute name matched without regard to case).
 */
public class IntrospectionHelper
{
	/**
	 * One helper per class, kept for the life of the program. getInstance is synchronized so the
	 * cache is filled once per class.
	 */
	private static Hashtable<Class<?>, IntrospectionHelper> helpers = new Hashtable<Class<?>, IntrospectionHelper>();

	private Hashtable<String, Method> getters = new Hashtable<String, Method>();

	private IntrospectionHelper(Class<?> clazz)
	{
		// getMethods gives only public methods, inherited ones included, so getClass is found too,
		// as attribute "class". If getXxx and isXxx both exist, the one met later wins, and
		// getMethods has no fixed order.
		for (Method method : clazz.getMethods())
		{
			String name = method.getName();
			// Methods that take parameters or return void are not getters.
			if (method.getParameterTypes().length != 0 || method.getReturnType() == Void.TYPE)
			{
				continue;
			}
			if (name.startsWith("get") && name.length() > 3)
			{
				getters.put(name.substring(3).toLowerCase(), method);
			}
			else if (name.startsWith("is") && name.length() > 2)
			{
				getters.put(name.substring(2).toLowerCase(), method);
			}
		}
	}

	/**
	 * @param clazz a component class
	 * @return the helper for the class
	 */
	public static synchronized IntrospectionHelper getInstance(Class<?> clazz)
	{
		IntrospectionHelper helper = helpers.get(clazz);
		if (helper == null)
		{
			helper = new IntrospectionHelper(clazz);
			helpers.put(clazz, helper);
		}
		return helper;
	}

	/**
	 * Read an attribute of a component.
	 * 
	 * @param project the project
	 * @param component the component
	 * @param attribute the name of the attribute
	 * @return the value of the attribute
	 * @throws InstallException if the component has no such attribute
	 * @throws Exception if the getter fails
	 */
	public Object getAttribute(Project project, Object component, String attribute) throws Exception
	{
		// Names match without regard to case, so "Version" and "version" read the same getter.
		Method getter = getters.get(attribute.toLowerCase());
		if (getter == null)
		{
			throw new InstallException("\"" + component.getClass().getName() + "\" has no attribute \"" + attribute + "\".", 1);
		}
		// A component read before it is attached gets the project here, so its getters see the
		// project's properties.
		if (component instanceof AComponent && ((AComponent) component).getProject() == null)
		{
			((AComponent) component).setProject(project);
		}
		// An exception thrown by the getter arrives wrapped in InvocationTargetException.
		return getter.invoke(component);
	}
}
