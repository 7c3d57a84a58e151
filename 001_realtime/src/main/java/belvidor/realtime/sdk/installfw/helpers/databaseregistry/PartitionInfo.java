package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.util.List;

/**
 * The partitions of a partitioned table: the table that lists them, and their numbers. Table and constraint names of
 * a partition are formed by replacing the wildcard <tt>%</tt> with the partition number (e.g. <tt>tm_trans_%</tt>
 * gives <tt>tm_trans_3</tt>).
 */
public class PartitionInfo
{
	/** The partition number placeholder. */
	public static final String PARTITION_WILDCARD = "%";

	private String partition_table_name;
	private List<Integer> partition_numbers;

	public PartitionInfo(String partition_table_name, List<Integer> partition_numbers)
	{
		this.partition_table_name = partition_table_name;
		// The list is kept as given, not copied.
		this.partition_numbers = partition_numbers;
	}

	public String getPartitionTableName()
	{
		return partition_table_name;
	}

	public List<Integer> getPartitionNumbers()
	{
		return partition_numbers;
	}

	/**
	 * @param name a name holding the wildcard
	 * @param partition_number a partition number
	 * @return the name of the partition's object
	 */
	public static String replacePartitionWildcard(String name, String partition_number)
	{
		// Every '%' in the name is replaced, as literal text and not as a regular expression.
		return name.replace(PARTITION_WILDCARD, partition_number);
	}
}
