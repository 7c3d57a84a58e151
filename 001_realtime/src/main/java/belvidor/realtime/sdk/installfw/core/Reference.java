package belvidor.realtime.sdk.installfw.core;

/**
 * A reference, by id, to an object registered with the project.
 */
public class Reference
{
	private String reference_id;

	public Reference(String reference_id)
	{
		this.reference_id = reference_id;
	}

	public String getReferenceId()
	{
		return reference_id;
	}

	/**
	 * @param project the project
	 * @return the object referred to, or null if the project holds none
	 */
	public Object getReferencedObject(Project project)
	{
		// The id is looked up on each call, so an object registered after this reference was made
		// is still found. A null id gives null.
		return project.getReference(reference_id);
	}
}
