/*
 * Declares an operation run on an argument array, which by default reports that its key should
 * exist in the keystore.
 */
package belvidor.realtime.sdk.util;

public interface IOperation
{
	void performOperation(Object[] args) throws Exception;

	default boolean shouldKeyExistInKeystore()
	{
		return true;
	}
}
