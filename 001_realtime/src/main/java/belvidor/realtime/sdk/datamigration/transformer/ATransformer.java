package belvidor.realtime.sdk.datamigration.transformer;

/**
 * Transforms the value of one column during a data migration.
 */
public abstract class ATransformer
{
	/**
	 * @param value the value read from the column, or <code>null</code>
	 * @return the value to write to the column; an equal value leaves the row unchanged
	 * @throws XTransformException if the value cannot be transformed
	 */
	public abstract Object transform(Object value) throws XTransformException;
}
