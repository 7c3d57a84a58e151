package belvidor.realtime.sdk.installfw.typedefs;

import belvidor.realtime.sdk.installfw.core.AComponent;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.core.Reference;

/**
 * A base for the data types of an installer project. A data type may be defined in place, or refer (attribute
 * <tt>refid</tt>) to one registered with the project.
 */
public abstract class ADataType extends AComponent
{
	/**
	 * Null while the data type is defined in place; setRefid sets it.
	 */
	private Reference ref_id = null;

	/**
	 * @param ref_id the id of the registered data type this one refers to
	 */
	public void setRefid(String ref_id)
	{
		this.ref_id = new Reference(ref_id);
	}

	/**
	 * @return whether this data type refers to a registered one
	 */
	public boolean isReference()
	{
		return ref_id != null;
	}

	/**
	 * @return the reference, or null
	 */
	public Reference getRefId()
	{
		return ref_id;
	}

	/**
	 * Obtain the registered data type this one refers to.
	 * 
	 * @param required_class the class the registered object must have
	 * @param data_type_name the name of the data type, for the error message
	 * @return the registered object
	 * @throws InstallException if no object is registered under the id, or it is of another class
	 */
	protected Object getCheckedReferenceObject(Class<?> required_class, String data_type_name)
	{
		// Callers check isReference() first, since ref_id is null without a refid. The object is
		// looked up in the project on every call, never cached here.
		Object object = ref_id.getReferencedObject(getProject());
		if (object == null)
		{
			throw new InstallException(this, "The referenced " + data_type_name + " \"" + ref_id.getReferenceId()
				+ "\" does not exist.", 1);
		}
		if (!required_class.isInstance(object))
		{
			throw new InstallException(this, "\"" + ref_id.getReferenceId() + "\" does not refer to a " + data_type_name
				+ ".", 1);
		}
		return object;
	}
}
