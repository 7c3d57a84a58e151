package belvidor.realtime.visabase12.upgrade;

/**
 * Contract for one upgrade step: the caller runs doUpgrade only when shouldUpgrade returns true.
 */
public interface IUpgrader
{
	/**
	 * Returns <CODE>true</CODE> if the upgrade should be performed, or <CODE>false</CODE> 
	 * if the upgrade should not be performed, or is not required.
	 * 
	 * @return boolean based on whether the upgrade should be performed.
	 */
	public boolean shouldUpgrade() throws Exception;
	
	/**
	 * Called by the upgrade manager if shouldUpgrade returns true
	 * Returns true if the package upgrade was successful or false if not.
	 */
	public boolean doUpgrade() throws Exception;
	
}
